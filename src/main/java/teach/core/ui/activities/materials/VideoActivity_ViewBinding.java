/*
 * Assigns VideoActivity's videoView, exit and background fields from the layout ids video_view,
 * exit and background, and nulls them again in unbind. The one-argument constructor reads the
 * window's decor view, so it works only after setContentView.
 */
package teach.core.ui.activities.materials;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class VideoActivity_ViewBinding implements Unbinder {

    private VideoActivity target;

    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", ImageView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.exit = null;
        target.background = null;
    }
}
