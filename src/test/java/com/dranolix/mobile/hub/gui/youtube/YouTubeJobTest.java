/*
 * Exercises the video screens: the home tutorial list, a tool's academy list, and the offline
 * path. Both lists are read from R.id.youtube_recycler_view through UtilityKit.list. A click on
 * one entry starts VideoDetailFragment as an activity. Titles come from the videoTitle view of a
 * bound row, and thumbnail loader cleanup is checked by reading the adapter's private map by
 * reflection.
 */
package com.dranolix.mobile.hub.gui.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.utility.UtilityKit;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeThumbnailLoader;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class YouTubeJobTest {

    @Test
    public void homeTutorialListsThePlaylistVideosAndPlaysOne() throws Exception {
        MainActivity activity = UtilityKit.home();
        activity.findViewById(R.id.tutorialButton).performClick();
        // The list from UtilityKit.list with 2 passed as the count; row 1 is the video asserted
        // and clicked below.
        RecyclerView list = UtilityKit.list(activity, R.id.youtube_recycler_view, 2);
        assertEquals("Gymkana 994: first start", title(list, 1));

        UtilityKit.click(list, 1);
        // The click starts an activity whose component is VideoDetailFragment, which is then built
        // from that same intent so its player receives the chosen video id.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailFragment.class.getName(), intent.getComponent().getClassName());
        VideoDetailFragment player = Robolectric.buildActivity(VideoDetailFragment.class, intent).setup().get();
        YouTubePlayerView view = player.findViewById(R.id.player);
        AppHost.waitFor(() -> "vidGym0001".equals(view.getVideoId()));

        // Leaving the list frees its thumbnail loaders.
        Map<?, YouTubeThumbnailLoader> loaders = ReflectionHelpers.getField(list.getAdapter(), "thumbnailViewToLoaderMap");
        assertFalse(loaders.isEmpty());
        activity.onBackPressed();
        // After going back, every loader's listener field must be null.
        AppHost.waitFor(() -> loaders.values().stream().allMatch(l -> ReflectionHelpers.getField(l, "listener") == null));
    }

    @Test
    public void academyListsTheToolPlaylistAndOfflineShowsTheMessage() throws Exception {
        MainActivity activity = UtilityKit.home();
        UtilityKit.openDemoTool(activity);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network leaves the device offline; the original info is kept in
        // online to restore later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.tool_bt_academy).performClick();
        AppHost.waitFor(() -> "No Internet Connection Detected".equals(ShadowToast.getTextOfLatestToast()));
        // While offline, the academy list stays empty.
        assertEquals(0, UtilityKit.list(activity, R.id.youtube_recycler_view, 0).getAdapter().getItemCount());

        // Goes back before restoring the network, so the second tap opens the academy again, this
        // time with a connection.
        activity.onBackPressed();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        UtilityKit.demoToolLoaded(activity);
        activity.findViewById(R.id.tool_bt_academy).performClick();
        RecyclerView list = UtilityKit.list(activity, R.id.youtube_recycler_view, 3);
        assertEquals("Gymkana 994: firmware update", title(list, 2));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so position must
     * be a row currently bound.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.videoTitle)).getText().toString();
    }
}
