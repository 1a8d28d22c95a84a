package teach.core.ui.fragments.survey;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

/**
 * Links FragmentStartSurvey's start button and cancel link to their views by id, and sets both
 * back to null on unbind. The second unbind call throws.
 */
public class FragmentStartSurvey_ViewBinding implements Unbinder {
  private FragmentStartSurvey target;

  public FragmentStartSurvey_ViewBinding(FragmentStartSurvey target, View source) {
    this.target = target;

    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'signInBtn'", AppCompatButton.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentStartSurvey target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInBtn = null;
    target.tvCancel = null;
  }
}
