/*
 * Both tests switch reports on, note how many comments the server's report already holds, and
 * leave a registration wizard. They then wait until a new comment appears at that index and check
 * its content. endApp ends the process after each test through SupportKit.
 */
package com.dranolix.mobile.hub.service.logreport.impl;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.support.SupportKit;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The registration wizards' reports, sent as comments on the desk's report ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class LogReportJobTest {

    @After
    public void endApp() {
        SupportKit.endProcess();
    }

    static JSONArray reports() {
        return AppHost.server().tickets("15285").get(0).optJSONArray("comments");
    }

    @Test
    public void abandonedUserRegistrationEndsAsAReport() throws Exception {
        MainActivity activity = SupportKit.launch(null);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.login);
        SupportKit.reportsOn();
        // The count is taken after reports are switched on, so index sent is the first comment
        // this test produces.
        int sent = reports().length();

        activity.findViewById(R.id.register_button).performClick();
        AppHost.waitFor(() -> activity.findViewById(R.id.back_registration) != null);
        // back on the first step, and yes to leaving the registration
        activity.findViewById(R.id.back_registration).performClick();
        // Clicking the positive button is only possible once the confirmation dialog is showing.
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> reports().length() > sent);

        String report = reports().getJSONObject(sent).getString("content");
        // The report is passed as the assertion message, so a failure prints its full content.
        assertTrue(report, report.contains("USER_REGISTRATION CANCEL"));
    }

    @Test
    public void cancelledToolRegistrationEndsAsAReportWithTheUser() throws Exception {
        MainActivity activity = SupportKit.home();
        SupportKit.reportsOn();
        int sent = reports().length();

        // the row after the user's tools adds one
        SupportKit.clickRow(activity, R.id.my_products_recycler, 1);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_add_product && activity.findViewById(R.id.cancel_button) != null);
        activity.findViewById(R.id.cancel_button).performClick();
        AppHost.waitFor(() -> reports().length() > sent);

        String report = reports().getJSONObject(sent).getString("content");
        // The tool wizard is left while signed in, so its report carries the signed-in user's
        // email.
        assertTrue(report, report.contains("TOOLS_REGISTRATION CANCEL") && report.contains("User email: " + SupportKit.STAK_USER));
    }
}
