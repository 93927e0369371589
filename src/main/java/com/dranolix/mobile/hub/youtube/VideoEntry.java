/*
 * Final pairing of one video with the ID and title of the playlist it came from, so the flat list
 * built by getVideoEntries still records each video's source playlist.
 */
package com.dranolix.mobile.hub.youtube;

import com.google.api.services.youtube.model.Video;

/**
 * Metadata for playlist and video.
 */
public class VideoEntry {

    private final String playlistId;
    private final String playlistTitle;
    private final Video video;

    public VideoEntry(String playlistId, String playlistTitle, Video video) {
        this.playlistId = playlistId;
        this.playlistTitle = playlistTitle;
        this.video = video;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getPlaylistTitle() {
        return playlistTitle;
    }

    public Video getVideo() {
        return video;
    }
}
