// Stand-in for the YouTube player API's initialisation result. Initialisation always succeeds
// here, so no failure result is ever made; the type is what the failure callbacks take.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
