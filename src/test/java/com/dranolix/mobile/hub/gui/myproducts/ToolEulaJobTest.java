/*
 * Checks that the manual and statistics buttons ask for the tool's EULA and that only an accepted,
 * ticked dialog saves acceptance at the server. Each AppHost.Dialogs.shown entry records one
 * dialog's text, and answers are queued before the click that opens the dialog. eulaSaved reads
 * the tool's "eula" flag from the server after each step.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class ToolEulaJobTest {

    @Test
    public void statisticsAskForTheToolEulaThenGoOnOnceAccepted() throws Exception {
        // Every run gets a fresh account with its own linked tool, so the EULA flag starts unset.
        String email = ToolTestKit.account("+39 345 0000015");
        ToolTestKit.link(email, "GYM0000015");
        MainActivity activity = ToolTestKit.home(email);
        ToolTestKit.tapProduct(activity, 0);
        ToolTestKit.detailsLoaded(activity);

        // Manuals ask too; declined, nothing is saved and the app stays
        AppHost.Dialogs.answer(DialogInterface.BUTTON_NEUTRAL);
        activity.findViewById(R.id.tool_bt_manual).performClick();
        // The wait is on the dialog count because declining leaves nothing else to observe.
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 1);
        assertFalse(eulaSaved(email));

        // Ticking the box before OK is what makes acceptance count.
        AppHost.Dialogs.answers.add(d -> {
            ((CheckBox) d.findViewById(R.id.rememberNotice)).setChecked(true);
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        activity.findViewById(R.id.tool_bt_statistics).performClick();
        AppHost.waitFor(() -> eulaSaved(email));
        // Once saved, statistics open without a new dialog: the total stays at 2.
        activity.findViewById(R.id.tool_bt_statistics).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_statistics);
        assertEquals(2, AppHost.Dialogs.shown.size());
        // The second dialog is the one for the tool's EULA alone.
        assertTrue(AppHost.Dialogs.shown.get(1).contains(activity.getString(R.string.dialog_accept_eula_tool_only)));
    }

    private static boolean eulaSaved(String email) {
        try {
            return ToolTestKit.tool(email, "GYM0000015").optBoolean("eula");
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so the method fits in a waitFor condition
            // without checked exceptions.
            throw new AssertionError(e);
        }
    }
}
