// Part of a stand-in for the YouTube Android Player API (com.google.android.youtube.player), which
// is not served here and needs Google's YouTube service on the device.
package com.google.android.youtube.player;

/**
 * Loads a video's thumbnail into a YouTubeThumbnailView.
 */
public interface YouTubeThumbnailLoader {
    void setVideo(String videoId);
}
