// Stand-in for the YouTube player API's base activity (the host a YouTubePlayerView needs): a
// plain Activity here.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
