/*
 * Activity that plays one YouTube video, whose id is read from the "videoId" intent extra. It
 * initializes the embedded player with the app's API key and loads the video once the player is
 * ready. If player initialization fails, it instead starts an ACTION_VIEW intent for the public
 * watch page of the same id, so another installed app or the browser can play it. The back arrow
 * in the layout calls onBackPressed.
 */
package com.dranolix.mobile.hub.gui.youtube;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.youtube.YouTubeApi;

public class VideoDetailFragment extends YouTubeBaseActivity {
    private static final String TAG = "VideoDetailFragment";
    public NavController navController;
    private AppBarConfiguration mAppBarConfiguration;

    public  String codeToShow = "";
    public AppCompatImageView backYT;
    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_fragment);
        toolbar = findViewById(R.id.toolbar);
        backYT = findViewById(R.id.backArrowYT);

        // Null if the extra is missing. The field is read later inside the player callbacks, which
        // run after initialization completes.
        codeToShow = getIntent().getStringExtra("videoId");

        YouTubePlayerView youTubeView = findViewById(R.id.player);
        youTubeView.initialize(YouTubeApi.getYouTubeApiKey(),
                new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider,
                        YouTubePlayer player, boolean wasRestored) {
                        player.loadVideo(codeToShow);
            }
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider,
                        YouTubeInitializationResult error) {
                // The video id is appended to the watch URL without encoding.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + codeToShow));
                startActivity(intent);
            }
        });

        backYT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
