/*
 * Adapter that lists videos from one or more playlists, flattened into VideoEntry items once at
 * construction by YouTubeGetPlaylist.getVideoEntries. Each row's thumbnail view is initialized
 * with the API key through one shared ThumbnailListener. On success, the listener stores that
 * view's loader in thumbnailViewToLoaderMap and loads the video id kept in the view's tag. Binding
 * sets the tag and, if a loader already exists, loads the new id directly. Taps report both the
 * position and the row's Video, and releaseLoaders frees every loader collected.
 */
package com.dranolix.mobile.hub.gui.youtube;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.api.services.youtube.model.Video;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.youtube.PlaylistVideos;
import com.dranolix.mobile.hub.youtube.VideoEntry;
import com.dranolix.mobile.hub.youtube.YouTubeApi;
import com.dranolix.mobile.hub.youtube.YouTubeGetPlaylist;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeAdapterRecycler extends RecyclerView.Adapter<YouTubeAdapterRecycler.YouTubeHolder> {
    private final List<VideoEntry> list;
    /**
     * One loader per thumbnail view, added when that view's initialization succeeds.
     * releaseLoaders releases them but leaves them in the map.
     */
    private final Map<YouTubeThumbnailView, YouTubeThumbnailLoader> thumbnailViewToLoaderMap;
    private final ThumbnailListener thumbnailListener;
    private YouTubeItemClickListener listener;

    public YouTubeAdapterRecycler(Context context, List<PlaylistVideos> playlist, YouTubeItemClickListener listener) {
        super();
        this.list = YouTubeGetPlaylist.getVideoEntries(playlist);
        this.listener = listener;
        thumbnailViewToLoaderMap = new HashMap<>();
        thumbnailListener = new ThumbnailListener();
    }

    @Override
    public YouTubeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_list_item, parent, false);
        return new YouTubeHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull YouTubeHolder holder, int position) {
        VideoEntry entry = list.get(position);
        // Setting the video first stores its id in the thumbnail tag, which a still-pending
        // initialization reads when it finishes.
        holder.setVideo(entry.getVideo());
        holder.setPlaylistTitle(entry.getPlaylistTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YouTubeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private YouTubeThumbnailView thumbnail;
        private TextView videoTitle;
        private TextView videoContent;
        private String playlistTitle;
        private com.google.api.services.youtube.model.Video video;
        private YouTubeThumbnailLoader loader;

        public YouTubeHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            videoTitle = itemView.findViewById(R.id.videoTitle);
            videoContent = itemView.findViewById(R.id.videoContent);
            thumbnail.initialize(YouTubeApi.getYouTubeApiKey(), thumbnailListener);
            // Initialization reports back later through thumbnailListener. A loader for this
            // brand-new view is only present if that has already happened.
            loader = thumbnailViewToLoaderMap.get(thumbnail);
            if (loader != null) {
                thumbnail.setImageResource(R.drawable.loading_thumbnail);
            }
            itemView.setOnClickListener(this);

        }

        public void setPlaylistTitle(String title) {
            this.playlistTitle = title;
        }


        public void setVideo(com.google.api.services.youtube.model.Video video) {
            this.video = video;
            // If the loader is not ready yet, the tag carries the id to onInitializationSuccess.
            // If it is ready, the id goes to the loader straight away below.
            thumbnail.setTag(video.getId());
            loader = thumbnailViewToLoaderMap.get(thumbnail);
            if (loader != null) {
                // A recycled row shows the placeholder until the new thumbnail arrives, rather
                // than the previous video's image.
                thumbnail.setImageResource(R.drawable.loading_thumbnail);
                loader.setVideo(video.getId());
            }
            videoTitle.setText(video.getSnippet().getTitle());
            videoContent.setText(video.getSnippet().getDescription());
        }

        @Override
        public void onClick(View view) {
            int clickedPosition = getAdapterPosition();
            notifyDataSetChanged();
            // The Video is passed along so the listener does not need to index into the adapter's
            // list.
            listener.onListItemClick(clickedPosition, this.video);
        }
    }

    public interface YouTubeItemClickListener {
        void onListItemClick(int clickedItemIndex, Video video);
    }

    /**
     * A single instance is shared by all rows. Its private constructor means only this adapter
     * creates it.
     */
    public final class ThumbnailListener
            implements YouTubeThumbnailView.OnInitializedListener,
            YouTubeThumbnailLoader.OnThumbnailLoadedListener {

        private ThumbnailListener() {
        }

        @Override
        public void onInitializationFailure(
                YouTubeThumbnailView view, YouTubeInitializationResult loader) {
            view.setImageResource(R.drawable.no_thumbnail);
        }

        @Override
        public void onInitializationSuccess(
                YouTubeThumbnailView view, YouTubeThumbnailLoader loader) {
            // Registering here routes thumbnail load errors to onThumbnailError for this view.
            loader.setOnThumbnailLoadedListener(this);
            thumbnailViewToLoaderMap.put(view, loader);
            view.setImageResource(R.drawable.loading_thumbnail);
            // Uses the id that setVideo stored in the tag. If the row was not bound yet, the tag
            // holds no id.
            loader.setVideo((String) view.getTag());
        }

        @Override
        public void onThumbnailLoaded(YouTubeThumbnailView view, String videoId) {
        }

        @Override
        public void onThumbnailError(YouTubeThumbnailView view, YouTubeThumbnailLoader.ErrorReason errorReason) {
            view.setImageResource(R.drawable.no_thumbnail);
        }
    }

    /**
     * Releases every loader the adapter has collected. Call this only when the list will no longer
     * bind rows, because rebinding looks up the same loaders in the map.
     */
    public void releaseLoaders() {
        for (YouTubeThumbnailLoader loader : thumbnailViewToLoaderMap.values()) {
            loader.release();
        }
    }

}
