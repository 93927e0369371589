// Stand-in for the YouTube player API's thumbnail loader: reports each video it is given as loaded
// into its view, right away; no image is fetched and the view keeps what it shows.
package com.google.android.youtube.player;

public final class YouTubeThumbnailLoader {
    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    public void setVideo(String videoId) {
        if (listener != null) {
            listener.onThumbnailLoaded(view, videoId);
        }
    }

    /** Drops the listener, so later videos are reported to no one. */
    public void release() {
        listener = null;
    }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);
        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    /** No load fails here, so no reason is ever given; the type is what onThumbnailError takes. */
    public enum ErrorReason {
    }
}
