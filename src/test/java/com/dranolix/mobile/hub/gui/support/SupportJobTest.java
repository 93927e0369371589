/*
 * Three independent journeys through the support hub. Each starts a freshly signed-in app through
 * SupportKit, and endApp ends the process afterwards. Reached from home, the hub hides the chat
 * and bug buttons and dials a fixed number. The bug button works once reportsOn has swapped the
 * report service. A tool's hub opens the chat in a WebView with the user's token, and with no
 * active network it shows a message instead.
 */
package com.dranolix.mobile.hub.gui.support;

import static com.dranolix.mobile.hub.gui.support.SupportKit.home;
import static com.dranolix.mobile.hub.gui.support.SupportKit.open;
import static com.dranolix.mobile.hub.gui.support.SupportKit.toolSupport;
import static com.dranolix.mobile.hub.gui.support.SupportKit.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The support hub, reached from home and from a STAK tool, and the live chat behind it. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobTest {

    @After
    public void endApp() {
        SupportKit.endProcess();
    }

    @Test
    public void hubFromHomeDialsTheSupportNumberAndListsTheTickets() throws Exception {
        MainActivity activity = home();
        open(activity, R.id.supportButton, R.id.nav_support);
        // No tool is chosen on the way from home, so chat and bug reports are hidden here; the
        // tool test below does use the chat button.
        assertEquals(View.GONE, view(activity, R.id.new_chat_button).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.send_bug_button).getVisibility());

        activity.findViewById(R.id.telephone_support_button).performClick();
        // Robolectric records the started intent without launching anything, so the dial action
        // and number can be checked directly.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+39 0438 000000", dial.getDataString());

        open(activity, R.id.show_all_tiket, R.id.nav_support_ticket);
    }

    @Test
    public void bugFormOpensInTheBrowserWhileReportsAreOn() throws Exception {
        MainActivity activity = home();
        // reportsOn changes the current MainContext, so it must run after home(): launching calls
        // endProcess, which drops the context and everything set on it.
        SupportKit.reportsOn();
        open(activity, R.id.supportButton, R.id.nav_support);
        view(activity, R.id.send_bug_button).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        // Only the host is compared, so the form's path and query are not pinned.
        assertEquals("forms.office.com", form.getData().getHost());
    }

    @Test
    public void stakToolHubOpensTheChatWithTheUsersToken() throws Exception {
        MainActivity activity = toolSupport();
        // The registration button is shown on a tool's hub, unlike the buttons hidden on home's
        // hub.
        assertEquals(View.VISIBLE, view(activity, R.id.send_vehicle_registration_button).getVisibility());
        open(activity, R.id.new_chat_button, R.id.nav_chat);

        WebView chat = view(activity, R.id.webViewEvents);
        String url = shadowOf(chat).getLastLoadedUrl();
        // The url is the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.contains("/webapp/android/v5/support/chat?authorization_token="));
        // the stand-in opens the chat only for a signed-in user's token
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        // While online, the empty message stays hidden behind the chat.
        assertEquals(View.GONE, activity.findViewById(R.id.emptyResult).getVisibility());

        // without a connection the chat shows its message instead
        activity.onBackPressed();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_support);
        // A null active network is how Robolectric reports no connection; the chat is reopened so
        // the app checks the network again.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(activity, R.id.new_chat_button, R.id.nav_chat);
        TextView empty = view(activity, R.id.emptyResult);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No internet connection", empty.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.webViewEvents).getVisibility());
    }
}
