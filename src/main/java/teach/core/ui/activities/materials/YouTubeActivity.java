/*
 * Plays one YouTube video through the YouTube player library, passing source to loadVideo. The
 * player view is initialized with the you_tube string resource. On success the video loads, the
 * player is kept for onStop to release, and the progress bar hides. The class extends
 * YouTubeBaseActivity because YouTubePlayerView must be hosted by that activity type.
 */
package teach.core.ui.activities.materials;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import teach.core.R;

public class YouTubeActivity extends YouTubeBaseActivity {

    @BindView(R.id.youTubePlayerView)
    YouTubePlayerView youTubePlayerView;

    @BindView(R.id.exit)
    ImageView exit;

    @BindView(R.id.progress)
    ProgressBar mProgress;

    private YouTubePlayer mYouTubePlayer;

    private int type;
    public int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mat_youtube);
        ButterKnife.bind(this);

        String source = getIntent().getExtras().getString("source");

        // Without a source the screen ends at once with result code 99 and no data, as
        // VideoActivity does.
        if(source != null && !source.isEmpty()) {
            youTubePlayerView.initialize(getString(R.string.you_tube), new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                    youTubePlayer.loadVideo(source);
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    mYouTubePlayer = youTubePlayer;

                    mProgress.setVisibility(View.GONE);
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                    // Request code 1 is attached to the error dialog; errors the user cannot fix
                    // are ignored, which leaves the progress bar visible.
                    int REQUEST_VIDEO = 1;
                    if (youTubeInitializationResult.isUserRecoverableError())
                        youTubeInitializationResult.getErrorDialog(YouTubeActivity.this, REQUEST_VIDEO).show();
                }
            });

            exit.setOnClickListener(v -> {
                finish();
            });
        } else {
            setResult(99, null);
            finish();
        }
    }

    @Override
    protected void onStop() {
        // The player exists only after successful initialization, so release is skipped otherwise.
        if (mYouTubePlayer != null)
            mYouTubePlayer.release();
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
