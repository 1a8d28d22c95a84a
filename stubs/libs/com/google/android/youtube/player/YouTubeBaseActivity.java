// Part of a stand-in for the YouTube Android Player API (com.google.android.youtube.player), which
// is not served here and needs Google's YouTube service on the device.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Base of the activities that hold a YouTubePlayerView. The stand-in players have no playback
 * state to carry through the activity's lifecycle, so this is a plain Activity.
 */
public class YouTubeBaseActivity extends Activity {
}
