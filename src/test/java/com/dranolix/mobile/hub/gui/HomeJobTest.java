/*
 * Checks home for the demo account: two product cards, news, the event and the unread badge. It
 * also checks that each shortcut opens its screen and that back returns home. A second test checks
 * the back key on home: it asks with the exit message, the neutral button keeps the app, and the
 * positive button finishes it. Both start through HomeKit.home, which clears the Dialogs shadow
 * and the app's singleton first.
 */
package com.dranolix.mobile.hub.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class HomeJobTest {

    @Test
    public void homeShowsTheAccountNewsAndEventAndEachButtonLeadsOn() throws Exception {
        MainActivity activity = HomeKit.home("demo@example.com");

        RecyclerView products = activity.findViewById(R.id.my_products_recycler);
        // Two items: the account's one tool, then the card for adding a tool.
        assertEquals(2, products.getAdapter().getItemCount());
        // A card's texts as joined by AppHost.text: the model, then the label shown.
        assertEquals("Gymkana 994 | Shop machine", AppHost.text(HomeKit.item(products, 0)));
        assertEquals(activity.getString(R.string.app_registration_add_tool_title), AppHost.text(HomeKit.item(products, 1)));
        RecyclerView news = activity.findViewById(R.id.news_recycler);
        assertEquals(2, news.getAdapter().getItemCount());
        assertTrue(AppHost.text(HomeKit.item(news, 0)).contains("New Gymkana 994 firmware"));
        View event = activity.findViewById(R.id.event_home);
        assertEquals("Locksmith Expo", ((TextView) event.findViewById(R.id.title_item)).getText().toString());
        // one unread notification: the tool's newer firmware
        TextView badge = activity.findViewById(R.id.notify_badge);
        // The badge is filled in after home appears, so the test waits for it instead of reading
        // it at once.
        AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        // Each pair is a clickable view on home and the destination its click must reach.
        int[][] leads = {{R.id.supportButton, R.id.nav_support}, {R.id.tutorialButton, R.id.nav_youtube},
                {R.id.downloadButton, R.id.nav_utility}, {R.id.newsAll, R.id.nav_news}, {R.id.eventsAll, R.id.nav_events},
                {R.id.productAll, R.id.nav_my_products}, {R.id.notify_icon, R.id.nav_notify_center},
                {R.id.profile_icon, R.id.nav_profile}};
        // go waits for the view and then the destination, and back must land on home again before
        // the next pair.
        for (int[] lead : leads) {
            HomeKit.go(activity, lead[0], lead[1]);
            HomeKit.back(activity, R.id.nav_home);
        }
        // Tapping the tool card opens its details, and tapping the second card opens the
        // add-product screen.
        HomeKit.item(products, 0).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details);
        HomeKit.back(activity, R.id.nav_home);
        HomeKit.item(products, 1).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_add_product);
    }

    @Test
    public void backAsksAndYesEndsTheApp() throws Exception {
        MainActivity activity = HomeKit.home("demo@example.com");

        // Passing null as the earlier dialog accepts any showing dialog for the first press.
        AlertDialog ask = pressBack(activity, null);
        assertEquals(activity.getString(R.string.exit_message), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // NEUTRAL keeps the app running: the dialog closes and the activity does not finish.
        ask.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppHost.waitFor(() -> !ask.isShowing());
        assertFalse(activity.isFinishing());

        // The second press passes the first dialog as before, so a new dialog must appear. Its
        // POSITIVE button finishes the activity.
        pressBack(activity, ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(activity::isFinishing);
    }

    /**
     * Sends a back key-down, then waits until the latest AlertDialog is a different object from
     * before and is showing.
     */
    private static AlertDialog pressBack(MainActivity activity, AlertDialog before) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
