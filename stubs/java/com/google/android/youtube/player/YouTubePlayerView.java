// Stand-in for the YouTube player API's player view: an inflatable view whose player remembers the
// video it cues or loads; it shows and plays nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final Player player = new Player();

    /**
     * Accepts any Context, whereas the library's view throws IllegalStateException unless it is
     * made with a YouTubeBaseActivity as its context.
     */
    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Always succeeds, on the main thread's next turn, with a fresh (not restored) player. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        initialize(this, listener);
    }

    void initialize(YouTubePlayer.Provider provider, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationSuccess(provider, player, false));
    }

    /** Test read-back: the video the player last cued or loaded, null if none. */
    public String getVideoId() {
        return player.videoId;
    }

    /**
     * Nothing plays, goes full screen or holds resources here, so only the video is kept; pause,
     * release and the full-screen settings change nothing.
     */
    private static final class Player implements YouTubePlayer {
        private String videoId;

        @Override public void cueVideo(String videoId) { this.videoId = videoId; }
        @Override public void loadVideo(String videoId) { this.videoId = videoId; }
        @Override public void pause() { }
        @Override public void release() { }
        @Override public void addFullscreenControlFlag(int flag) { }
        @Override public void setOnFullscreenListener(OnFullscreenListener listener) { }
    }
}
