package com.dranolix.mobile.hub.youtube;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.PlaylistListResponse;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.hub.context.MainContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YouTubeGetPlaylist {

    private static final String TAG = "YouTubeGetPlaylist";

    /**
     * Partial response containing only page info, the next-page token and each item's video id.
     * prevPageToken is not requested, so none comes back.
     */
    private static final String YOUTUBE_PLAYLIST_FIELDS = "pageInfo,nextPageToken,items(id,snippet(resourceId/videoId))";

    /**
     * Define a global instance of the max number of entries to retrieve
     */
    private static final Long YOUTUBE_PLAYLIST_MAX_RESULTS = 100L;

    private static final String YOUTUBE_PLAYLIST_PART = "snippet";

    private static final String YOUTUBE_PLAYLIST_TITLE_FIELDS = "items(id,snippet(title))";

    /**
     * Duration needs contentDetails and counts need statistics, so both must also stay in
     * YOUTUBE_VIDEOS_PART.
     */
    private static final String YOUTUBE_VIDEOS_FIELDS = "items(id,snippet(title,description,thumbnails/high),contentDetails/duration,statistics)";

    private static final String YOUTUBE_VIDEOS_PART = "snippet,contentDetails,statistics";

    /**
     * Passes a null group. Which playlists that selects is left to the video service.
     */
    public static List<PlaylistVideos> getHomePlaylistsVideos(String langCode) {

        return getPlaylistsVideos(
                YouTubeApi.getYouTubeApi(),
                null,
                langCode);
    }

    /**
     * Returns playlist items list and put it in a {@link PlaylistVideos}.
     *
     * @param youtube
     * @param playlistId
     * @param pageToken
     */
    public static PlaylistVideos getPlaylistVideos(YouTube youtube, String playlistId, String pageToken) {

        // Makes three requests in order: the title, one page of item ids, then the video details.
        // A failed title request only leaves the title null. A failed item request makes the
        // method return null.
        String playlistTitle = null;
        try {
            List<String> playlistId_list = new ArrayList<>();
            playlistId_list.add(playlistId);

            YouTube.Playlists.List playlistRequest = youtube.playlists()
                    .list(Collections.singletonList(YOUTUBE_PLAYLIST_PART))
                    .setId(playlistId_list)
                    .setFields(YOUTUBE_PLAYLIST_TITLE_FIELDS)
                    .setKey(YouTubeApi.getYouTubeApiKey());

            PlaylistListResponse playlistListResponse = playlistRequest.execute();

            // An empty result leaves the title null.
            if (playlistListResponse.getItems() != null && !playlistListResponse.getItems().isEmpty())
                playlistTitle = playlistListResponse.getItems().get(0).getSnippet().getTitle();

        } catch (IOException e) {
            e.printStackTrace();
            KctLog.e(TAG, e.getMessage());
        }

        PlaylistItemListResponse playlistResponse = null;
        // A null pageToken requests the first page.
        try {
            // Get a page of the items in the playlist
            YouTube.PlaylistItems.List playlistItemsRequest = youtube.playlistItems()
                    .list(Collections.singletonList(YOUTUBE_PLAYLIST_PART))
                    .setPlaylistId(playlistId)
                    .setPageToken(pageToken)
                    .setFields(YOUTUBE_PLAYLIST_FIELDS)
                    .setMaxResults(YOUTUBE_PLAYLIST_MAX_RESULTS)
                    .setKey(YouTubeApi.getYouTubeApiKey());

            playlistResponse = playlistItemsRequest.execute();
        } catch (IOException e) {
            e.printStackTrace();
            KctLog.e(TAG, e.getMessage());
        }

        if ( playlistResponse == null ) {
            KctLog.e(TAG, "Failed to get playlist");
            return null;
        }

        // Get list of video ids
        List<String> videoId_list = new ArrayList<>();
        // Ids keep the playlist's order. That order is the order in which the video details are
        // requested.
        for (PlaylistItem item : playlistResponse.getItems()) {
            videoId_list.add(item.getSnippet().getResourceId().getVideoId());
        }

        // Get details for each video (this gets duration of the video)
        VideoListResponse videosResponse = null;
        // If this request fails, videosResponse stays null and no videos are added.
        try {
            YouTube.Videos.List videosRequest = youtube.videos()
                    .list(Collections.singletonList(YOUTUBE_VIDEOS_PART))
                    .setFields(YOUTUBE_VIDEOS_FIELDS)
                    .setKey(YouTubeApi.getYouTubeApiKey())
                    .setId(videoId_list);
            videosResponse = videosRequest.execute();
        } catch (IOException e) {
            e.printStackTrace();
            KctLog.e(TAG, e.getMessage());
        }

        PlaylistVideos playlistVideos = new PlaylistVideos(playlistId);

        playlistVideos.setTitle(playlistTitle);
        // The caller pages onward by passing this token back into this method.
        playlistVideos.setNextPageToken(playlistResponse.getNextPageToken());
        playlistVideos.setPrevPageToken(playlistResponse.getPrevPageToken());
        if (videosResponse != null)
            playlistVideos.addAll(videosResponse.getItems());

        return playlistVideos;
    }

    /**
     * <p>
     *     Returns playlist items list and put it in a {@link PlaylistVideos}.
     * </p>
     *
     * @param youtube {@link YouTube}
     * @param playlists List of {@link Playlist}
     *
     * @return List of {@link PlaylistVideos}.
     */
    public static List<PlaylistVideos> getPlaylistVideos(YouTube youtube, List<Playlist> playlists) {

        // A null input gives an empty list. Playlists whose item request failed are skipped, so
        // the result may be shorter than the input.
        List<PlaylistVideos> allPlaylistVideos = new ArrayList<>();
        if (playlists != null)
            for ( Playlist playlist : playlists ) {

                // Only the first page of each playlist is fetched.
                PlaylistVideos playlistVideos = YouTubeGetPlaylist.getPlaylistVideos(
                        youtube,
                        playlist.getPlaylistCode(),
                        null);
                if ( playlistVideos != null )
                    allPlaylistVideos.add(playlistVideos);
            }

        return allPlaylistVideos;
    }

    /**
     * The playlist ids come from the video service for the given group and language.
     */
    public static List<PlaylistVideos> getPlaylistsVideos(YouTube youtube, String group, String languageCode) {

        MainContext mainContext = MainContext.getInstance();

        List<Playlist> playlists = mainContext.getMainServices().getVideoService().getYoutubePlaylist( group, languageCode );

        return getPlaylistVideos( youtube, playlists );
    }

    /**
     * Returns playlist items list and put it in a list of {@link PlaylistVideos}.
     *
     * @param group
     * @param lang
     */
    public static List<PlaylistVideos> getPlaylistsVideos(String group, String lang) {

        return getPlaylistsVideos(
                YouTubeApi.getYouTubeApi(),
                group,
                lang);
    }

    /**
     * <p>
     *     Returns all the {@link VideoEntry} into a list made with
     *     the videos of each {@link PlaylistVideos} passed as input.
     * </p>
     *
     * @param playlists
     *
     * @return List of {@link VideoEntry}.
     */
    public static List<VideoEntry> getVideoEntries(List<PlaylistVideos> playlists) {

        // Flattens the playlists in order, tagging each video with its playlist's id and title. A
        // null input gives an empty list.
        List<VideoEntry> videoEntries = new ArrayList<>();

        if (playlists != null)
            for (PlaylistVideos playlist : playlists) {

                for (Video video : playlist) {
                    videoEntries.add(new VideoEntry(
                            playlist.getPlaylistId(),
                            playlist.getTitle(),
                            video));
                }
            }

        return videoEntries;
    }
}
