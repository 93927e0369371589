/*
 * Job tests of editing a linked tool. Each test creates a new account with one tool, and
 * editProduct opens that tool's details from home and then the edit screen from the toolbar. The
 * first test fills in the installation fields, saves, and checks the record the server stores. The
 * second test unlinks the only tool. It expects a return to home, an empty tool list, two dialogs
 * and at least one notification poll, which the Polls listener counts.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import static com.dranolix.mobile.hub.gui.myproducts.ToolTestKit.resumed;
import static com.dranolix.mobile.hub.gui.myproducts.ToolTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.AppNotificationServiceListener;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.user.wizard.adapter.CountryAdapterRecycler;
import com.dranolix.mobile.hub.notification.NotificationBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class EditProductJobTest {

    @Test
    public void installationDataSavedAtTheStandInThenBack() throws Exception {
        // Each test uses its own phone number and serial, so the tool it links is the account's
        // only one.
        String email = ToolTestKit.account("+39 345 0000013");
        ToolTestKit.link(email, "GYM0000013");
        MainActivity activity = editProduct(email);
        View edit = resumed(activity, EditProductFragment.class);
        type(edit, R.id.label_field, "Front desk");
        type(edit, R.id.street_field, "Via Po 3");
        type(edit, R.id.city_field, "Torino");
        type(edit, R.id.cap_field, "10123");
        Spinner nation = edit.findViewById(R.id.nation_field);
        // getIdByCode gives the spinner position for the country code, and the wait below treats
        // position 0 as not yet selected.
        nation.setSelection(((CountryAdapterRecycler) nation.getAdapter()).getIdByCode("IT"));
        AppHost.waitFor(() -> nation.getSelectedItemPosition() > 0);
        edit.findViewById(R.id.save).performClick();

        // Saving returns to the product details, after which the server record must already hold
        // the new values.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details);
        // The fields map onto the server record as label to label, street to address, city to
        // city, cap to zipcode, and nation to the state code.
        JSONObject tool = ToolTestKit.tool(email, "GYM0000013");
        assertEquals("Front desk", tool.getString("label"));
        assertEquals("Via Po 3", tool.getString("address"));
        assertEquals("Torino", tool.getString("city"));
        assertEquals("10123", tool.getString("zipcode"));
        assertEquals("IT", tool.getString("state"));
    }

    @Test
    public void unlinkedLastToolLeavesTheAccountAndHomeOpens() throws Exception {
        String email = ToolTestKit.account("+39 345 0000014");
        ToolTestKit.link(email, "GYM0000014");
        MainActivity activity = editProduct(email);
        // The counter is shared with the listener and read after the wait; an AtomicInteger keeps
        // its updates visible across threads.
        AtomicInteger polls = new AtomicInteger();
        // The listener is registered before unlinking so that polls made by the restarted service
        // are counted.
        activity.addNotificationServiceListener(new Polls(polls));

        resumed(activity, EditProductFragment.class).findViewById(R.id.unlink).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        assertEquals(0, ToolTestKit.tools(email).length());
        // Asked first; the restarted notification service polls at once
        assertEquals(2, AppHost.Dialogs.shown.size());
        assertTrue(polls.get() > 0);
    }

    /** Signs in, opens the account's only tool from home and its edit screen from the toolbar. */
    private static MainActivity editProduct(String email) throws Exception {
        MainActivity activity = ToolTestKit.home(email);
        ToolTestKit.tapProduct(activity, 0);
        ToolTestKit.detailsLoaded(activity);
        // toolbarButton2 on the details screen opens the edit screen.
        activity.findViewById(R.id.toolbarButton2).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_edit_product);
        return activity;
    }

    /** Counts the polls of the notification service that reach the listeners. */
    private static final class Polls implements AppNotificationServiceListener {
        private final AtomicInteger count;

        Polls(AtomicInteger count) {
            this.count = count;
        }

        @Override
        public void onNotificationChange(List<NotificationBean> notifications) {
            count.incrementAndGet();
        }

        @Override
        public void onNotificationCurrentToolChange(List<NotificationBean> notifications) {
        }

        @Override
        public void onNotificationToolsChange(List<NotificationBean> notifications) {
        }

        @Override
        public void onNotificationUserChange(List<NotificationBean> notifications) {
        }

        @Override
        public void onNotificationTicketChange(List<NotificationBean> notifications) {
        }

        @Override
        public void onNotificationNotReadChange(Integer notReadCount) {
        }
    }
}
