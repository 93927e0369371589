/*
 * Opens a tool's ticket list fed by the mock desk, narrows it with the status chips, opens a
 * closed ticket and backs out, checking at the end that the screens left behind no longer listen
 * for notifications. Its subjects helper, which reads the list through the adapter, is also used
 * by ShareFileJobTest.
 */
package com.dranolix.mobile.hub.gui.support;

import static com.dranolix.mobile.hub.gui.support.SupportKit.clickRow;
import static com.dranolix.mobile.hub.gui.support.SupportKit.open;
import static com.dranolix.mobile.hub.gui.support.SupportKit.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.myproducts.ProductDetailFragment;
import com.dranolix.mobile.hub.gui.support.adapter.TicketAdapterRecycler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** A tool's tickets from the desk, narrowed by the status chips. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class TicketSupportJobTest {

    @After
    public void endApp() {
        SupportKit.endProcess();
    }

    /**
     * Subjects of every item the ticket adapter holds, in adapter order and including rows not
     * laid out; empty while the list has no adapter yet.
     */
    static List<String> subjects(MainActivity activity) {
        TicketAdapterRecycler adapter = (TicketAdapterRecycler) ((RecyclerView) view(activity, R.id.ticket_recycler_view)).getAdapter();
        List<String> subjects = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            subjects.add(adapter.getItem(i).getSubject());
        }
        return subjects;
    }

    @Test
    public void toolTicketsNarrowedByStatusOpenTheChosenOne() throws Exception {
        MainActivity activity = SupportKit.toolSupport();
        open(activity, R.id.show_all_tiket, R.id.nav_support_ticket);
        AppHost.waitFor(() -> subjects(activity).contains("Blade stuck - STK0000001")
                && subjects(activity).contains("Firmware question - STK0000001"));

        // The open chip keeps Blade stuck and drops the Firmware ticket.
        view(activity, R.id.check_open).performClick();
        assertTrue(subjects(activity).contains("Blade stuck - STK0000001"));
        assertFalse(subjects(activity).contains("Firmware question - STK0000001"));

        view(activity, R.id.check_closed).performClick();
        // Closed leaves exactly one row, so row 0 below is the Firmware ticket.
        assertEquals(List.of("Firmware question - STK0000001"), subjects(activity));
        clickRow(activity, R.id.ticket_recycler_view, 0);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_summary_ticket);

        // The ticket number comes from the server's own record for this user, found by subject
        // prefix, and the summary toolbar must show it as Ticket #number.
        JSONObject closed = AppHost.server().tickets(SupportKit.STAK_USER).stream()
                .filter(t -> t.optString("subject").startsWith("Firmware question")).findFirst().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        AppHost.waitFor(() -> ("Ticket #" + closed.optString("ticketNumber")).equals(String.valueOf(toolbar.getTitle())));
        // a closed ticket takes no reply
        AppHost.waitFor(() -> !view(activity, R.id.submit_ticket_button).isEnabled());
        SupportKit.leaveConversation(activity);

        // Left, the tool's screens no longer hear of notifications.
        for (int screen : new int[]{R.id.nav_support, R.id.nav_product_details, R.id.nav_home}) {
            activity.onBackPressed();
            AppHost.waitFor(() -> AppHost.destination(activity) == screen);
        }
        // The field is fetched once; the wait streams the same list object on each poll until
        // neither fragment type is in it.
        List<?> listeners = ReflectionHelpers.getField(activity.getBackgroundNotificationService(), "listeners");
        AppHost.waitFor(() -> listeners.stream().noneMatch(l -> l instanceof ProductDetailFragment || l instanceof TicketSupportFragment));
    }
}
