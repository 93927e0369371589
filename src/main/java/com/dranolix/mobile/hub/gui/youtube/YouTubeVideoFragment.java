/*
 * Embeds a YouTube player that starts initializing with the app's API key in onCreate and keeps
 * the player once it is ready. A video id can be given before or after that point: it is cued on
 * success, or right away if a player already exists. The fullscreen listener is handed to the
 * player only in onInitializationSuccess, so it must be set before then. pause and setVideoId skip
 * the player while none is held, and onDestroy releases it.
 */
package com.dranolix.mobile.hub.gui.youtube;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.dranolix.mobile.hub.youtube.YouTubeApi;

public class YouTubeVideoFragment extends YouTubePlayerFragment implements YouTubePlayer.OnInitializedListener {

    private static final String TAG = "YouTubeVideoFragment";

    private String videoId;
    private YouTubePlayer player;
    private YouTubePlayer.OnFullscreenListener onFullScreenListener;

    public YouTubeVideoFragment() {
        super();
    }

    public static YouTubeVideoFragment newInstance() {
        return new YouTubeVideoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(YouTubeApi.getYouTubeApiKey(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        player = null;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        player = youTubePlayer;

        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        player.setOnFullscreenListener(onFullScreenListener);

        // A restored player keeps its earlier video and position, so the id is cued only on a
        // fresh start.
        if (!wasRestored) {
            if(videoId !=null)
            player.cueVideo(videoId);
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void setOnFullScreenListener(YouTubePlayer.OnFullscreenListener onFullScreenListener) {
        this.onFullScreenListener = onFullScreenListener;
    }

    public void setVideoId(String videoId) {
        // Null and the already set id are ignored, so repeating the same id does not cue it again
        // and reset playback.
        if (videoId != null && !videoId.equals(this.videoId)) {
            this.videoId = videoId;
            if (player != null) {
                player.cueVideo(this.videoId);
            }
        }
    }

}
