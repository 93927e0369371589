package com.dranolix.mobile.hub.gui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The support hub, reached from home and from a STAK tool, and the live chat behind it. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobTest {

    @org.junit.Before
    public void debugLog() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    static final String STAK_USER = "stak@example.com";

    static MainActivity home() throws Exception {
        MainActivity activity = AppHost.signIn(STAK_USER, "password1");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        return activity;
    }

    /** The view once the screen showing it is on. */
    static <T extends View> T view(MainActivity activity, int viewId) {
        AppHost.waitFor(() -> activity.findViewById(viewId) != null && activity.findViewById(viewId).isAttachedToWindow());
        return activity.findViewById(viewId);
    }

    static void open(MainActivity activity, int viewId, int destination) {
        view(activity, viewId).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == destination);
    }

    /** Lays the list out and clicks its row at this position. */
    static void clickRow(MainActivity activity, int recyclerId, int position) {
        AppHost.waitFor(() -> {
            RecyclerView list = activity.findViewById(recyclerId);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The STAK tool's support hub: home, the tool's row, its details, support. */
    static MainActivity toolSupport() throws Exception {
        MainActivity activity = home();
        clickRow(activity, R.id.my_products_recycler, 0);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details
                && ((TextView) view(activity, R.id.detail_label)).getText().length() > 0);
        open(activity, R.id.tool_bt_support, R.id.nav_support);
        return activity;
    }

    @Test
    public void hubFromHomeDialsTheSupportNumberAndListsTheTickets() throws Exception {
        MainActivity activity = home();
        open(activity, R.id.supportButton, R.id.nav_support);
        assertEquals(View.GONE, view(activity, R.id.new_chat_button).getVisibility());

        activity.findViewById(R.id.telephone_support_button).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+39 0438 000000", dial.getDataString());

        open(activity, R.id.show_all_tiket, R.id.nav_support_ticket);
    }

    @Test
    public void stakToolHubOpensTheChatWithTheUsersToken() throws Exception {
        MainActivity activity = toolSupport();
        assertEquals(View.VISIBLE, view(activity, R.id.send_vehicle_registration_button).getVisibility());
        open(activity, R.id.new_chat_button, R.id.nav_chat);

        WebView chat = view(activity, R.id.webViewEvents);
        String url = shadowOf(chat).getLastLoadedUrl();
        assertTrue(url, url.contains("/webapp/android/v5/support/chat?authorization_token="));
        // the stand-in opens the chat only for a signed-in user's token
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyResult).getVisibility());
    }
}
