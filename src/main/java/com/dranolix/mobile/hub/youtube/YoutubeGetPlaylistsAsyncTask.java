/*
 * Subclasses supply the language through getLangCode and receive the list of playlists as the task
 * result. doInBackground performs the API calls on the worker thread, and when MainContext reports
 * debug mode it also logs each playlist's title and size and each video's title.
 */
package com.dranolix.mobile.hub.youtube;

import android.os.AsyncTask;

import com.google.api.services.youtube.model.Video;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.log.KLog;

import java.util.List;

/**
 * <p>
 *     Loads the videos of the playlists of the group given as input,
 *     in the language returned by {@link #getLangCode()}.
 * </p>
 *
 * @see YouTubeGetPlaylist
 */
public abstract class YoutubeGetPlaylistsAsyncTask extends AsyncTask<String, Void, List<PlaylistVideos>> {

    private static final String TAG = "YoutubeGetPlaylistsAsyncTask";

    public YoutubeGetPlaylistsAsyncTask() {
        super();
    }

    @Override
    public List<PlaylistVideos> doInBackground(String... params) {

        List<PlaylistVideos> playlistVideosList;

        // Only the first parameter is read; calling execute with no arguments makes this throw
        // ArrayIndexOutOfBoundsException.
        String input = params[0];

        KLog.d(TAG, "input code: " + input);

        // getLangCode is called here, so subclasses run it on the worker thread rather than the
        // main thread.
        playlistVideosList = YouTubeGetPlaylist.getPlaylistsVideos(
                input,
                getLangCode());
        // The list returned is never null, since getPlaylistVideos always builds a new list and
        // skips playlists that failed, so size can be zero but does not throw.
        KLog.d(TAG, "playlist count: " + playlistVideosList.size());

        if (MainContext.getInstance().isDebug()) {
            for (PlaylistVideos playlist : playlistVideosList) {

                KLog.d(TAG, "playlist title: [" + playlist.getTitle()
                        + "] count video: [" + playlist.size() + "]");

                for (Video video : playlist) {
                    // Relies on each video carrying a snippet, which the requested video fields
                    // include.
                    KLog.d(TAG, "\tvideo title: [" + video.getSnippet().getTitle() + "]");
                }
            }
        }

        return playlistVideosList;
    }

    /**
     * Called from doInBackground on the worker thread; its result selects the language of the
     * playlists that are loaded.
     */
    public abstract String getLangCode();
}
