/*
 * Links FragmentOpenCourse's sign-in button field to the btn_sign_in view, and sets it back to
 * null on unbind. Unbinding twice throws.
 */
package teach.core.ui.fragments.survey;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class FragmentOpenCourse_ViewBinding implements Unbinder {
  private FragmentOpenCourse target;

  public FragmentOpenCourse_ViewBinding(FragmentOpenCourse target, View source) {
    this.target = target;

    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'signInBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    FragmentOpenCourse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInBtn = null;
  }
}
