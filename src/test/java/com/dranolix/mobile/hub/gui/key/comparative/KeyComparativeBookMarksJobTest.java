/*
 * A job test of comparative bookmarks. It reuses KeyComparativeJobTest's account and its tab, find
 * and page helpers to open a search result and bookmark it. It then goes back to the comparative
 * tabs, switches to the bookmarks page and checks the listed row. Finally it removes that row
 * while a search text filters the list. Dialogs pass through the AppHost.Dialogs shadow.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.utility.UtilityKit;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class KeyComparativeBookMarksJobTest {

    @Test
    public void aBookmarkedResultIsListedAndRemoved() throws Exception {
        MainActivity activity = UtilityKit.home(KeyComparativeJobTest.KEYS);
        // Clicks the first of the two other matches for "CI", which is CI3, the code the bookmark
        // row checked below shows.
        UtilityKit.click(KeyComparativeJobTest.find(KeyComparativeJobTest.tab(activity, KeyComparativeSearchFragment.class), "CI", 2), 0);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_comparative);
        RecyclerView results = UtilityKit.list(activity, R.id.comparativeRecyclerList, 1);
        // Position 0 is the only result row; its bookmark button stores CI3 as a bookmark.
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookmarks_button).performClick();

        // Back from the results leads to the comparative tabs, and the wait also needs the tab
        // strip to exist before a tab is picked.
        activity.onBackPressed();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_tab_comparative && activity.findViewById(R.id.tab_layout) != null);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppHost.waitFor(() -> KeyComparativeJobTest.page(activity, KeyComparativeBookMarksFragment.class) != null);
        View marks = KeyComparativeJobTest.page(activity, KeyComparativeBookMarksFragment.class).getView();
        RecyclerView list = marks.findViewById(R.id.comparativeRecyclerList);
        // Exactly one bookmark is expected, the CI3 result saved above.
        AppHost.waitFor(() -> list.getChildCount() == 1);
        assertEquals("CI3 | Blank code | CI3 | Manufacturer | Cisa | Article code | RS-CI3 | Remove", AppHost.text(list));

        // removed while a search filters the list, the row goes and leaves nothing to tap
        ((EditText) marks.findViewById(R.id.search_comparative)).setText("CI");
        // Setting the filter rebinds the list, so the row is looked up again once it is laid out.
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookmarks_remove_button).performClick();
        // An empty child count shows the removed row is gone even while the filter is still set.
        AppHost.waitFor(() -> list.getChildCount() == 0);
    }
}
