/*
 * Looks up the YouTube player view, the exit image and the progress bar by resource id and assigns
 * them to the activity's fields, then nulls them again on unbind. Binding happens at construction,
 * and unbind can run only once: a second call finds target already null and throws.
 */
package teach.core.ui.activities.materials;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;

import teach.core.R;

public class YouTubeActivity_ViewBinding implements Unbinder {
  private YouTubeActivity target;

  public YouTubeActivity_ViewBinding(YouTubeActivity target) {
    // Without an explicit root view, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YouTubeActivity_ViewBinding(YouTubeActivity target, View source) {
    this.target = target;

    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    YouTubeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youTubePlayerView = null;
    target.exit = null;
    target.mProgress = null;
  }
}
