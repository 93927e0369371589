/*
 * From a freshly signed-in home, the download button opens a utility list of two items. The first
 * item leads to the comparative tab; after going back, the second leads to online resources.
 */
package com.dranolix.mobile.hub.gui.utility;

import static org.junit.Assert.assertEquals;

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
public class UtilityJobTest {

    @Test
    public void itemsLeadToTheComparativeTabsAndTheDocuments() throws Exception {
        MainActivity activity = UtilityKit.home();
        activity.findViewById(R.id.downloadButton).performClick();
        RecyclerView items = UtilityKit.list(activity, R.id.utilityRecyclerList, 2);
        assertEquals("Key blank search | Documents", AppHost.text(items));

        UtilityKit.click(items, 0);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_tab_comparative);
        activity.onBackPressed();
        // The list is looked up again after going back, and the wait for both rows to be bound in
        // the restored screen runs before the second row is clicked.
        UtilityKit.click(UtilityKit.list(activity, R.id.utilityRecyclerList, 2), 1);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_online_resources);
    }
}
