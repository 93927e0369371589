// Stand-in for the YouTube player API's player fragment: its view is a YouTubePlayerView, which
// it initialises with the fragment as provider.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    private YouTubePlayerView view;

    /** Needs the fragment attached (from onCreate on), as the view is made with its activity. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        playerView().initialize(this, listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return playerView();
    }

    private YouTubePlayerView playerView() {
        if (view == null) {
            view = new YouTubePlayerView(getActivity());
        }
        return view;
    }
}
