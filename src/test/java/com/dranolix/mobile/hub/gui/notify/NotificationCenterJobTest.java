/*
 * Drives the signed-in app through its notification centre under Robolectric, checking what
 * opening a notification does to its unread mark, the bell badge and the back stack. Each test
 * signs in through AppHost, clicks a view, then polls with AppHost.waitFor until the navigation
 * destination and the views agree, since lists and reloads arrive asynchronously. The helpers
 * firstItem and badge return null while their view is absent or hidden, so a wait condition built
 * on them just stays false instead of throwing.
 */
package com.dranolix.mobile.hub.gui.notify;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.HomeKit;
import com.dranolix.mobile.hub.gui.user.AccountKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class NotificationCenterJobTest {

    @Test
    public void bellOpensTheCentreAndAnItemIsReadAndLeadsToItsTool() throws Exception {
        MainActivity activity = AppHost.signIn("demo@example.com", "password1");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        activity.findViewById(R.id.notify_icon).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_notify_center && firstItem(activity) != null);
        // The first row must be the demo account's Gymkana notification, and its LED being visible
        // marks it unread before the click.
        assertEquals("Gymkana 994 GYM0000001", ((TextView) firstItem(activity).findViewById(R.id.title_notification)).getText().toString());
        assertEquals(View.VISIBLE, firstItem(activity).findViewById(R.id.notify_led).getVisibility());

        // Clicking the row opens the product details of the tool it names, and the later wait
        // shows it has also been marked read.
        firstItem(activity).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details);
        activity.onBackPressed();
        // The centre shows its old rows at once and the reloaded ones when the reload ends.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_notify_center && firstItem(activity) != null
                && firstItem(activity).findViewById(R.id.notify_led).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void fromProductDetailsTheToolsItemReturnsToThoseDetails() throws Exception {
        MainActivity activity = AppHost.signIn("demo@example.com", "password1");
        // The wait requires the products list to exist and to hold more than one laid-out row, so
        // getChildAt(0) cannot be null when clicked.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home
                && activity.findViewById(R.id.my_products_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.my_products_recycler)).getChildCount() > 1);
        ((RecyclerView) activity.findViewById(R.id.my_products_recycler)).getChildAt(0).performClick();
        View bell = activity.findViewById(R.id.toolbarButton3);
        TextView badge = activity.findViewById(R.id.cart_badge);
        // On the details screen the toolbar's third button is the bell and cart_badge its counter;
        // the wait holds until that counter reads 1.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details && "1".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, bell.getVisibility());

        bell.performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_notify_center && firstItem(activity) != null);
        firstItem(activity).performClick();
        // Opening the notification from the centre returns to the details screen, and the counter
        // becomes GONE once its only notification is read.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details && badge.getVisibility() == View.GONE);
        activity.onBackPressed();
        // A single back reaches home, so neither the centre nor the return to details leaves an
        // extra entry above the first details screen.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
    }

    /** A tool linked from elsewhere joins the stored notifications: the badge and the centre count both. */
    @Test
    public void aNewlyLinkedToolJoinsTheStoredToolNotifications() throws Exception {
        String email = AccountKit.signUp(HomeKit.PASSWORD, AccountKit.completeProfile(), true);
        HomeKit.link(HomeKit.token(email), "VER0000001");
        MainActivity first = AppHost.signIn(email, HomeKit.PASSWORD);
        // badge(first) is null until the badge is visible, so this wait also covers the first load
        // of notifications.
        AppHost.waitFor(() -> AppHost.destination(first) == R.id.nav_home && "1".equals(badge(first)));

        HomeKit.link(HomeKit.token(email), "VER0000002");
        // The restart brings the app back to the login screen, and the fresh sign-in has to pick
        // up both linked tools.
        MainActivity activity = AccountKit.restart();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.login);
        AccountKit.login(activity, email, HomeKit.PASSWORD);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home && "2".equals(badge(activity)));
        activity.findViewById(R.id.notify_icon).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_notify_center && firstItem(activity) != null);
        // The adapter count, not the laid-out children, is checked, so rows beyond the screen
        // still count.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.myNotifyList)).getAdapter().getItemCount());
    }

    /**
     * Text of the home bell's badge, or null while the badge is missing or not VISIBLE; callers
     * compare with "1".equals, so null simply fails the condition.
     */
    private static String badge(MainActivity activity) {
        TextView badge = activity.findViewById(R.id.notify_badge);
        return badge == null || badge.getVisibility() != View.VISIBLE ? null : badge.getText().toString();
    }

    @Test
    public void afterTheCentreTheToolbarButtonOnHomeOpensTheDrawer() throws Exception {
        MainActivity activity = AppHost.signIn("demo@example.com", "password1");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        activity.findViewById(R.id.notify_icon).performClick();
        AppHost.waitFor(() -> activity.findViewById(R.id.myNotifyList) != null);
        activity.onBackPressed();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        // Back on home after a visit to the centre, the toolbar's up button must still open the
        // navigation drawer.
        AppHost.upButton(activity).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // nothing draws here, so the drawer's slide is stepped by hand
        AppHost.waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    /**
     * First laid-out row of the notification list; null while the list is not inflated and also
     * while it has no children, since getChildAt returns null for an index out of range.
     */
    private static View firstItem(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.myNotifyList);
        return list == null ? null : list.getChildAt(0);
    }
}
