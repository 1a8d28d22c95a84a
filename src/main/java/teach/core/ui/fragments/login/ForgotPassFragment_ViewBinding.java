/*
 * Assigns the sign-in button and back image found under the source view to ForgotPassFragment's
 * fields, and unbind clears both. After unbind, the binding no longer refers to the fragment.
 */
package teach.core.ui.fragments.login;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class ForgotPassFragment_ViewBinding implements Unbinder {
  private ForgotPassFragment target;

  public ForgotPassFragment_ViewBinding(ForgotPassFragment target, View source) {
    this.target = target;

    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'signInBtn'", AppCompatButton.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForgotPassFragment target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInBtn = null;
    target.backBtn = null;
  }
}
