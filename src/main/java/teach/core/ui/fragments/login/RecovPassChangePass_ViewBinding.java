/*
 * Binds the eight view fields of RecovPassChangePass to its inflated layout by resource id, and
 * nulls them again on unbind. Each lookup throws if the view is missing or of another type, so
 * field and layout changes must be made together. unbind runs once, after which target is null.
 */
package teach.core.ui.fragments.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import teach.core.R;

public class RecovPassChangePass_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  private RecovPassChangePass target;

  public RecovPassChangePass_ViewBinding(RecovPassChangePass target, View source) {
    this.target = target;

    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'signInBtn'", AppCompatButton.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'etNewPass'", EditText.class);
    target.tilNewPass = Utils.findRequiredViewAsType(source, R.id.ti_new_pass, "field 'tilNewPass'", TextInputLayout.class);
    target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass, "field 'etConfirmPass'", EditText.class);
    target.tilConfirmPass = Utils.findRequiredViewAsType(source, R.id.ti_confirm_pass, "field 'tilConfirmPass'", TextInputLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    RecovPassChangePass target = this.target;
    // Calling unbind twice throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInBtn = null;
    target.backBtn = null;
    target.etNewPass = null;
    target.tilNewPass = null;
    target.etConfirmPass = null;
    target.tilConfirmPass = null;
    target.errorView = null;
    target.tvError = null;
  }
}
