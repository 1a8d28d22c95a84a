/*
 * Plays one video from the source extra in a VideoView with a MediaController, and closes when
 * playback completes, when exit is tapped or when back is pressed. Listeners are registered in
 * onCreate. The player handed over by the prepared callback is kept in mediaPlayer, and onStop
 * stops playback only once that has happened.
 */
package teach.core.ui.activities.materials;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import teach.core.R;

public class VideoActivity extends AppCompatActivity {

    @BindView(R.id.video_view)
    VideoView videoView;

    @BindView(R.id.exit)
    ImageView exit;

    @BindView(R.id.background)
    RelativeLayout background;

    private MediaPlayer mediaPlayer;

    private int type;
    public int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mat_video);
        ButterKnife.bind(this);

        String source = getIntent().getExtras().getString("source");

        // A missing or empty source is not played; the screen ends at once with result code 99 and
        // no data, which the caller can check in onActivityResult.
        if(source != null && !source.isEmpty()) {
            final MediaController media = new MediaController(this);
            media.setAnchorView(videoView);
            videoView.setMediaController(media);
            videoView.setBackgroundColor(Color.TRANSPARENT);
            Uri video = Uri.parse(source);
            videoView.setVideoURI(video);
            // Playback starts only once the video is prepared. The player is kept so onStop can
            // tell that playback was prepared.
            videoView.setOnPreparedListener(mediaPlayer -> {
                this.mediaPlayer = mediaPlayer;
                videoView.requestFocus();
                videoView.start();
                // Tapping the background toggles the playback controls
                background.setOnClickListener(view -> {
                    if(media.isShowing()){
                        media.hide();
                    }
                    else
                    {
                        // show(5000) displays the controls for 5000 ms, after which they hide
                        // themselves.
                        media.show(5000);
                    }
                });

            });

            // Finishing on completion means the screen never stays on the last frame.
            videoView.setOnCompletionListener(mediaPlayer -> {
                finish();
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
        if (mediaPlayer != null)
            videoView.stopPlayback();
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the screen directly; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
