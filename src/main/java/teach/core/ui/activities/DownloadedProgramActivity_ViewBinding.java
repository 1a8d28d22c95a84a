/*
 * Binds and releases the eleven views that DownloadedProgramActivity uses, matching each @BindView
 * field to its layout id. The one-argument constructor looks views up in the activity window's
 * decor view, so setContentView must run first. findRequiredViewAsType throws when the id is
 * missing or the view has another type. unbind clears the fields and the stored target, and a
 * second call throws IllegalStateException.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class DownloadedProgramActivity_ViewBinding implements Unbinder {
  private DownloadedProgramActivity target;

  public DownloadedProgramActivity_ViewBinding(DownloadedProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadedProgramActivity_ViewBinding(DownloadedProgramActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'btnBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTitle'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvProgress'", TextView.class);
    target.imgToolbarBg = Utils.findRequiredViewAsType(source, R.id.img_toolbar_bg, "field 'imgToolbarBg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // blur is a plain View, so it is looked up without a type check.
    target.blur = Utils.findRequiredView(source, R.id.v_blur, "field 'blur'");
    target.tvDocSize = Utils.findRequiredViewAsType(source, R.id.tv_doc_size, "field 'tvDocSize'", TextView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.tv_audio_size, "field 'tvAudioSize'", TextView.class);
    target.tvImageSize = Utils.findRequiredViewAsType(source, R.id.tv_image_size, "field 'tvImageSize'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    DownloadedProgramActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
