/*
 * Checks the Industry 4.0 contact request against the test server's record of received requests,
 * read through AppHost.server().noonicRequests(). DialogAnswers.expect queues the answers before
 * the click that raises the dialogs, and DialogAnswers.messages then lists the dialog texts in the
 * order shown. One test confirms from a product details row and expects exactly one new stored
 * request. The other starts from the features screen with the server address pointed at an
 * unreachable port, and expects the error dialog and no new request.
 */
package com.dranolix.mobile.hub.gui.request;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;
import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.dialog.DialogAnswers;
import com.dranolix.mobile.hub.gui.HubSteps;
import com.dranolix.mobile.hub.gui.myproducts.ToolDetailEnum;
import com.dranolix.mobile.hub.gui.myproducts.adapter.ToolDataDetailAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.dranolix.mobile.hub.gui.dialog.DialogAnswers.ok;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DialogAnswers.class, instrumentedPackages = DialogAnswers.CONTEXT)
public class IndustriaRequestJobTest {

    @Test
    public void confirmedRequestFromDetailsReachesTheRequestService() throws Exception {
        MainActivity activity = HubSteps.openFirstProduct("demo@example.com");
        RecyclerView rows = activity.findViewById(R.id.detail_recycler);
        ToolDataDetailAdapter detail = (ToolDataDetailAdapter) rows.getAdapter();
        // The scan stops at the first details row whose item is INDUSTRIA_4_0, and that index is
        // clicked below.
        int row = 0;
        while (detail.getItem(row).getToolDetailEnum() != ToolDetailEnum.INDUSTRIA_4_0) {
            row++;
        }
        // Counting first lets the checks ignore requests left by earlier tests: exactly one more
        // must arrive, and it is read at index sent.
        int sent = AppHost.server().noonicRequests().size();
        // Two answers are queued, one for the confirmation question and one for the result notice,
        // matching the two messages checked below.
        DialogAnswers.expect(ok(), ok());
        HubSteps.row(activity, R.id.detail_recycler, row).performClick();
        AppHost.waitFor(DialogAnswers::allAnswered);

        assertEquals("[Do you want to be contacted about Industry 4.0?, Your request has been sent]", DialogAnswers.messages().toString());
        List<JSONObject> requests = AppHost.server().noonicRequests();
        assertEquals(sent + 1, requests.size());
        // The stored request is compared as JSON text, so both the field values and their order
        // must match.
        assertEquals("{\"email\":\"demo@example.com\",\"userState\":\"Italy (IT)\",\"countryPlan\":\"Gymkana 994 (code: 994_gymkana)\","
                + "\"countryNet\":\"KL4.0 key database (code: KL4.0)\"}", requests.get(sent).toString());
    }

    /** The inactive KL4.0 feature asks for contact instead of the market; a send that fails shows the error. */
    @Test
    public void inactiveKl40FeatureWhoseSendFailsShowsTheError() throws Exception {
        MainActivity activity = HubSteps.openFirstProduct("demo@example.com");
        activity.findViewById(R.id.tool_bt_features).performClick();
        AppHost.waitFor(() -> activity.findViewById(R.id.feature_linear_layout) != null
                && ((LinearLayout) activity.findViewById(R.id.feature_linear_layout)).getChildCount() == 6);
        // Child 4 of the six is the list whose first row holds the inactive KL4.0 feature.
        RecyclerView standard = (RecyclerView) ((LinearLayout) activity.findViewById(R.id.feature_linear_layout)).getChildAt(4);
        AppHost.waitFor(() -> standard.findViewHolderForAdapterPosition(0) != null);
        int sent = AppHost.server().noonicRequests().size();
        String server = System.getProperty(ServerUrl.PROPERTY);
        // Port 1 on the loopback address refuses the connection, so the send fails. The finally
        // block restores the address even if the wait fails, which keeps later tests pointed at
        // the test server.
        System.setProperty(ServerUrl.PROPERTY, "http://127.0.0.1:1");
        try {
            DialogAnswers.expect(ok(), ok());
            standard.findViewHolderForAdapterPosition(0).itemView.performClick();
            AppHost.waitFor(DialogAnswers::allAnswered);
        } finally {
            System.setProperty(ServerUrl.PROPERTY, server);
        }
        assertEquals("[Do you want to be contacted about Industry 4.0?, Your request could not be sent]", DialogAnswers.messages().toString());
        // The failed send adds nothing, and the app stays on the features screen.
        assertEquals(sent, AppHost.server().noonicRequests().size());
        assertEquals(R.id.nav_features, AppHost.destination(activity));
    }
}
