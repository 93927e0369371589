/*
 * Shows a list of YouTube playlists under an optional product header, and opens a video when an
 * item is clicked. onCreate reads the playlist code from the arguments. onCreateView inflates the
 * layout, fills the header and builds an adapter over an empty list. onViewCreated attaches that
 * adapter and, when the device is online, starts YoutubeGetPlaylistsAsyncTaskReal with the code.
 * The task shows a waiting dialog and then hands its result to refreshList, which swaps in a new
 * adapter over the loaded list, while a scroll listener slides the list up over the header once
 * its first row has scrolled away.
 */
package com.dranolix.mobile.hub.gui.youtube;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.api.services.youtube.model.Video;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.dranolix.mobile.hub.util.network.InternetConnectionUtil;
import com.dranolix.mobile.hub.youtube.PlaylistVideos;
import com.dranolix.mobile.hub.youtube.YoutubeGetPlaylistsAsyncTask;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class YouTubeFragment extends FragmentCommon implements View.OnClickListener, YouTubePlayer.OnInitializedListener, YouTubeThumbnailView.OnInitializedListener, YouTubeAdapterRecycler.YouTubeItemClickListener, YouTubePlayer.OnFullscreenListener {

    private static final int ANIMATION_DURATION_MILLIS = 300;
    private static final String TAG = "YouTubeFragment";

    private View view;
    /**
     * List backing the adapter. It is reset to a fresh empty list on each onCreateView and
     * replaced by refreshList, so whether it is empty decides if onViewCreated starts a fetch.
     */
    private List<PlaylistVideos> playlistVideoList;
    private RecyclerView recyclerView;
    private YouTubeAdapterRecycler adapterRecycler;
    /**
     * Playlist code passed to the fetch task. It is set from the "code" argument in onCreate or by
     * setCode.
     */
    private String code;
    private ImageView productImg;
    private int img;
    private String label;
    private String title;
    private TextView titleHeader;
    private TextView labelHeader;
    private int imageId;
    private View productHeader;
    /**
     * Header height in pixels. It stays 0 until the first layout pass measures it, and the scroll
     * animation uses it as the distance to slide the list.
     */
    private int headerHeight = 0;
    private Toolbar toolbar;
    private ProfileToolService profileToolServices;
    private ToolModelView currentTool;

    public YouTubeFragment() {
        super(FragmentAssetEnum.YOUTUBE.getAssetId(), true, true);
    }

    private void layout() {
    }

    public static YouTubeFragment newInstance(String tabPhotoToOpen) {
        return new YouTubeFragment();
    }

    public void getRidOfFragment(View v) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // When arguments exist, code is overwritten even if the "code" key is missing, which
        // leaves it null. A value given to setCode before onCreate therefore survives only when
        // there are no arguments.
        if(getArguments() != null) {
            code = getArguments().getString("code");
        }
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // The old view is detached from its parent so it can be returned below if inflation fails,
        // because a view that still has a parent cannot be added to the new container.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        try {
            view = inflater.inflate(R.layout.fragment_youtube, container, false);
        } catch (InflateException e) {
            // keep the previously inflated view, if any
            return view;
        }

        try {

            // If the activity has no toolbar, findViewById returns null and setTitle throws. The
            // empty catch lets the rest of the view still be built.
            toolbar = requireActivity().findViewById(R.id.toolbar);
            toolbar.setTitle(TranslationUtil.getStringByMessageId("detail_tutorial"));

        } catch (Exception e) {

        }
        try {
            productImg = view.findViewById(R.id.detail_product_img);

            titleHeader = (TextView) view.findViewById(R.id.detail_title);
            labelHeader = (TextView) view.findViewById(R.id.detail_label);
            recyclerView = view.findViewById(R.id.youtube_recycler_view);
            productHeader = view.findViewById(R.id.youtube_header);
            playlistVideoList = new ArrayList<>();

            // A view made again frees the loaders of the adapter it replaces.
            if (adapterRecycler != null) {
                adapterRecycler.releaseLoaders();
            }
            // The adapter starts on the empty list. onViewCreated attaches it, and refreshList
            // replaces it once data arrives.
            adapterRecycler = new YouTubeAdapterRecycler(getContext(), playlistVideoList, this);

            profileToolServices = MainContext.getInstance().getMainServices().getProfileToolService();
            currentTool = profileToolServices.getCurrentProfileTool();

            // The header is filled only when a profile tool is selected and arguments exist.
            // Otherwise the image, title and label are hidden, leaving just the list.
            if (currentTool != null && getArguments() != null) {

                titleHeader.setText(getArguments().getString("title"));
                labelHeader.setText(getArguments().getString("label"));

                imageId = getArguments().getInt("img");

                // An "img" of 0, which is also what getInt returns for a missing key, means no
                // image, so Picasso is not called.
                if (imageId != 0) {
                    Picasso.get().load(imageId).into(productImg);
                }

            } else {
                productImg.setVisibility(View.GONE);
                titleHeader.setVisibility(View.GONE);
                labelHeader.setVisibility(View.GONE);
            }

            if (img != 0) {
                Picasso.get().load(img).into(productImg);
            }


        } catch (InflateException e) {
            // do nothing.
        }
        return view;
    }

    @Override
    public void onFullscreen(boolean b) {

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    @Override
    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

    }

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {

    }

    @Override
    public void onListItemClick(int position, Video share) {
        // The clicked video's id goes to the started screen as the "videoId" extra; the position
        // is not used.
        Intent intent = new Intent(MainContext.getInstance().getActivity(), VideoDetailFragment.class);
        intent.putExtra("videoId", share.getId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter may never have been built if no view was created, hence the null check
        // before freeing its loaders.
        if (adapterRecycler != null) {
            adapterRecycler.releaseLoaders();
        }
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapterRecycler);
        // When offline, only a toast is shown and nothing is fetched, so the list stays empty
        // until the view is created again.
        if (!InternetConnectionUtil.isConnected(MainContext.getInstance().getActivity())) {
            Toast.makeText(getContext(), "No Internet Connection Detected", Toast.LENGTH_LONG).show();
        } else {
            // onCreateView has just set a fresh empty list, so this check passes on each new view.
            // Each view created while online therefore starts one fetch with the current code.
            if (playlistVideoList == null || playlistVideoList.size() == 0) {
                new YoutubeGetPlaylistsAsyncTaskReal(getContext(), this).execute(code);
            }
        }

        productHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the height is read only once. Until this
                // runs, headerHeight is 0 and a scroll would slide the list by 0.
                productHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                headerHeight = productHeader.getHeight();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                ObjectAnimator translate;
                // findFirstVisibleItemPosition returns -1 when no row is shown and 0 while the
                // first row is still visible; both cases move the list back to its resting place.
                // From position 1 up, the list moves up by the header height, so a 240-pixel
                // header gives translationY -240.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position > 0) {
                    translate = ObjectAnimator.ofFloat(recyclerView, "translationY", -headerHeight);
                } else {
                    translate = ObjectAnimator.ofFloat(recyclerView, "translationY", 0);
                }
                // Every scroll callback starts a new 500 ms animator from the current offset
                // toward the target, so a fling keeps restarting the slide.
                translate.setDuration(500);
                translate.start();
            }
        });
    }


    @Override
    public void update() {

    }


    /**
     * Loads the playlists and refreshes the list when done
     */
    public class YoutubeGetPlaylistsAsyncTaskReal extends YoutubeGetPlaylistsAsyncTask {

        private final Context context;
        private MainContext mainContext;
        private YouTubeThumbnailView.OnInitializedListener onInitializedListener;

        public YoutubeGetPlaylistsAsyncTaskReal(Context context, YouTubeThumbnailView.OnInitializedListener onInitializedListener) {

            super();
            this.context = context;
            this.onInitializedListener = onInitializedListener;
            mainContext = MainContext.getInstance();
        }

        @Override
        public String getLangCode() {
            // Supplies the base task with the language currently selected in the app context.
            return mainContext.getLanguageContext().getCurrentLanguageId();
        }

        @Override
        public void onPostExecute(List<PlaylistVideos> playlistVideosList) {
            // The waiting dialog opened in onPreExecute is closed before refreshing, even when the
            // result is null or empty.
            CloseWaitingHelper.closeWaiting();
            refreshList(playlistVideosList);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // This runs before the background work, so the translated waiting message stays up
            // while the playlists load.
            mainContext.getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

    }


    public void refreshList(List<PlaylistVideos> playlistVideoList) {

        // The field is replaced even for a null or empty result, but the adapter is rebuilt only
        // for a non-empty one. An empty result therefore leaves the previous rows on screen.
        this.playlistVideoList = playlistVideoList;

        if (playlistVideoList != null && playlistVideoList.size() > 0) {

            // A new adapter is created because the old one holds the previous list instance; the
            // old one's thumbnail loaders are freed first.
            adapterRecycler.releaseLoaders();
            adapterRecycler = new YouTubeAdapterRecycler(getContext(), this.playlistVideoList, this);
            recyclerView.setAdapter(adapterRecycler);
            recyclerView.setFocusable(true);
            adapterRecycler.notifyDataSetChanged();

        }

    }

    public void setCode(String code) {
        this.code = code;
    }

}
