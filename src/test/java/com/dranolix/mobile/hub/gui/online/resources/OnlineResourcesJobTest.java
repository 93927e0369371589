/*
 * Walks the online-resources browser: from the utility screen down through folder levels, opening
 * a document and backing out level by level, and from a tool's manual button straight to that
 * tool's documents. The same RecyclerView is refilled at each level, so each test keeps one
 * reference and polls its text with waitForRows. Opened files are checked as the ACTION_VIEW
 * intent Robolectric records, pointing at the mock server's URL.
 */
package com.dranolix.mobile.hub.gui.online.resources;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.utility.UtilityKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class OnlineResourcesJobTest {

    @Test
    public void utilityDocumentsBrowseFoldersOpenAFileAndGoBackUp() throws Exception {
        MainActivity activity = UtilityKit.home();
        activity.findViewById(R.id.downloadButton).performClick();
        // Row 1 of the utility list opens the resource groups, whose top level lists Catalogues
        // and Tools.
        UtilityKit.click(UtilityKit.list(activity, R.id.utilityRecyclerList, 2), 1);
        RecyclerView list = UtilityKit.list(activity, R.id.res_group_recycler, 2);
        assertEquals("Catalogues | Tools", AppHost.text(list));

        UtilityKit.click(list, 1);
        waitForRows(list, "Gymkana 994");
        UtilityKit.click(list, 0);
        waitForRows(list, "994_gymkana-manual-en.pdf | 994_gymkana-manual-it.pdf | 994_gymkana-release-en.txt");
        UtilityKit.click(list, 1);
        // getNextStartedActivity takes the recorded intent off Robolectric's queue, so each
        // started activity can be read only once.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The expected paths carry a prefix one above the clicked row: row 1 here gives 2-, and
        // row 2 in the manual test gives 3-.
        assertEquals(AppHost.server().url() + "/box.vendor.example/tools/994_gymkana/2-994_gymkana-manual-it.pdf", browser.getDataString());

        // Each back climbs one level: files to the Gymkana folder, then to the top groups, then
        // off to the utility screen.
        back(activity);
        waitForRows(list, "Gymkana 994");
        back(activity);
        waitForRows(list, "Catalogues | Tools");
        back(activity);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_utility);
    }

    /** A console's owner finds no folder of his model under Tools: the level shows empty, and back lists the top again. */
    @Test
    public void anEmptyFolderShowsNoRowsOfTheLevelAbove() throws Exception {
        MainActivity activity = UtilityKit.home("console@example.com");
        activity.findViewById(R.id.downloadButton).performClick();
        UtilityKit.click(UtilityKit.list(activity, R.id.utilityRecyclerList, 2), 1);
        UtilityKit.click(UtilityKit.list(activity, R.id.res_group_recycler, 2), 1);
        RecyclerView list = UtilityKit.list(activity, R.id.res_group_recycler, 0);
        // Back from the empty Tools level must refill the same list with the top groups.
        back(activity);
        waitForRows(list, "Catalogues | Tools");
    }

    @Test
    public void toolManualListsThatToolsDocuments() throws Exception {
        MainActivity activity = UtilityKit.home();
        UtilityKit.openDemoTool(activity);
        activity.findViewById(R.id.tool_bt_manual).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_online_res);
        RecyclerView list = UtilityKit.list(activity, R.id.res_group_recycler, 3);
        assertEquals("994_gymkana-manual-en.pdf | 994_gymkana-manual-it.pdf | 994_gymkana-release-en.txt", AppHost.text(list));
        UtilityKit.click(list, 2);
        assertEquals(AppHost.server().url() + "/box.vendor.example/tools/994_gymkana/3-994_gymkana-release-en.txt",
                shadowOf(activity).getNextStartedActivity().getDataString());
        back(activity);
        // Back from the documents returns to the tool screen, which demoToolLoaded waits on.
        UtilityKit.demoToolLoaded(activity);
    }

    private static void waitForRows(RecyclerView list, String rows) {
        AppHost.waitFor(() -> rows.equals(AppHost.text(list)));
    }

    /**
     * Sends a full key press, down then up, through the activity's key dispatch instead of calling
     * onBackPressed directly.
     */
    private static void back(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
