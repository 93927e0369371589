/*
 * Holds one page of a playlist's videos as the list itself. Alongside it are the playlist ID fixed
 * at construction and the title and page tokens that getPlaylistVideos copies from the API
 * responses. Passing getNextPageToken back as the page token fetches the next page, and a null
 * token means there is no further page in that direction.
 */
package com.dranolix.mobile.hub.youtube;

import com.google.api.services.youtube.model.Video;

import java.util.ArrayList;

/**
 * <p>
 *     An {@link ArrayList} that can grow in size dynamically,
 *     that contains the videos of a specific youtube playlist.
 * </p>
 */
public class PlaylistVideos extends ArrayList<Video> {

    /**
     * Final and set only in the constructor; getVideoEntries copies it into every VideoEntry built
     * from this list.
     */
    private final String playlistId;

    private String nextPageToken;
    private String prevPageToken;

    /**
     * Null when the title request failed or returned no items.
     */
    private String title;

    public PlaylistVideos(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getPrevPageToken() {
        return prevPageToken;
    }

    public String getTitle() {
        return title;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setPrevPageToken(String prevPageToken) {
        this.prevPageToken = prevPageToken;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
