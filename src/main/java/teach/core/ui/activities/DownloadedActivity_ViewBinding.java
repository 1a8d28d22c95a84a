/*
 * Binds DownloadedActivity's back button, title, progress views, header image, blur overlay, size
 * labels and delete button. Each is looked up by id under a root view, and unbind clears them
 * again. Lookups happen in the constructor, so a layout without one of these ids fails as soon as
 * binding starts, before the activity uses any field.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class DownloadedActivity_ViewBinding implements Unbinder {
  private DownloadedActivity target;

  @UiThread
  public DownloadedActivity_ViewBinding(DownloadedActivity target) {
    // The single-argument form uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadedActivity_ViewBinding(DownloadedActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, and the message names the field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'btnBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTitle'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvProgress'", TextView.class);
    target.imgToolbarBg = Utils.findRequiredViewAsType(source, R.id.img_toolbar_bg, "field 'imgToolbarBg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The blur overlay is bound as a plain View with no type check.
    target.blur = Utils.findRequiredView(source, R.id.v_blur, "field 'blur'");
    target.tvDocSize = Utils.findRequiredViewAsType(source, R.id.tv_doc_size, "field 'tvDocSize'", TextView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.tv_audio_size, "field 'tvAudioSize'", TextView.class);
    target.tvImageSize = Utils.findRequiredViewAsType(source, R.id.tv_image_size, "field 'tvImageSize'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedActivity target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be released once the activity no longer needs them.
    target.btnBack = null;
    target.mTitle = null;
    target.tvProgress = null;
    target.imgToolbarBg = null;
    target.progressBar = null;
    target.blur = null;
    target.tvDocSize = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvImageSize = null;
    target.btnDelete = null;
  }
}
