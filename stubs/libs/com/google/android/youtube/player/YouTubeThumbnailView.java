// Part of a stand-in for the YouTube Android Player API (com.google.android.youtube.player), which
// is not served here and needs Google's YouTube service on the device.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view for a video's thumbnail. initialize succeeds at once; its loader takes the video
 * id but loads no image, since thumbnails come from YouTube's servers, so the view keeps the image
 * its layout gives it.
 */
public class YouTubeThumbnailView extends ImageView {

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls the listener's onInitializationSuccess before returning. The key is not checked.
     */
    public void initialize(String developerKey, OnInitializedListener listener) {
        listener.onInitializationSuccess(this, videoId -> { });
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }
}
