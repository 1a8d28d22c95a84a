/*
 * Assigns the fragment's two image fields and its step text field from the given view tree, and
 * nulls them on unbind. There is only the two-argument constructor, so the caller passes the
 * inflated fragment view as the search root.
 */
package teach.core.ui.activities.onboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class OnboardFragment_ViewBinding implements Unbinder {
  private OnboardFragment target;

  public OnboardFragment_ViewBinding(OnboardFragment target, View source) {
    this.target = target;

    target.imgTutor = Utils.findRequiredViewAsType(source, R.id.img_tutor, "field 'imgTutor'", ImageView.class);
    target.xeoImg = Utils.findRequiredViewAsType(source, R.id.xeo_img_tutor, "field 'xeoImg'", ImageView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
  }

  @Override
  public void unbind() {
    OnboardFragment target = this.target;
    // Because target is cleared on the first call, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTutor = null;
    target.xeoImg = null;
    target.tvStep = null;
  }
}
