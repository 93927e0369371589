package com.dranolix.mobile.hub.gui.notify;

import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class NotificationCenterJobTest {

    @Test
    public void bellOpensTheCentreAndAnItemIsReadAndLeadsToItsTool() throws Exception {
        MainActivity activity = AppHost.signIn("demo@example.com", "password1");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        activity.findViewById(R.id.notify_icon).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_notify_center && firstItem(activity) != null);
        assertEquals("Gymkana 994 GYM0000001", ((TextView) firstItem(activity).findViewById(R.id.title_notification)).getText().toString());
        assertEquals(View.VISIBLE, firstItem(activity).findViewById(R.id.notify_led).getVisibility());

        firstItem(activity).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details);
        activity.onBackPressed();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_notify_center && firstItem(activity) != null);
        assertEquals(View.INVISIBLE, firstItem(activity).findViewById(R.id.notify_led).getVisibility());
    }

    @Test
    public void fromProductDetailsTheToolsItemReturnsToThoseDetails() throws Exception {
        MainActivity activity = AppHost.signIn("demo@example.com", "password1");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home
                && activity.findViewById(R.id.my_products_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.my_products_recycler)).getChildCount() > 1);
        ((RecyclerView) activity.findViewById(R.id.my_products_recycler)).getChildAt(0).performClick();
        View bell = activity.findViewById(R.id.toolbarButton3);
        TextView badge = activity.findViewById(R.id.cart_badge);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details && "1".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, bell.getVisibility());

        bell.performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_notify_center && firstItem(activity) != null);
        firstItem(activity).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details && badge.getVisibility() == View.GONE);
        activity.onBackPressed();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
    }

    private static View firstItem(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.myNotifyList);
        return list == null ? null : list.getChildAt(0);
    }
}
