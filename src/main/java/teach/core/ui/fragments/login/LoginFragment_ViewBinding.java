/*
 * Wires a LoginFragment's view fields to the views of its inflated layout, and clears them again
 * later. The constructor looks up each view by resource id under the given root and casts it to
 * the field's type. unbind then nulls the same eighteen fields so the fragment drops its view
 * references. The binding holds its target only between those two calls, and unbind may run only
 * once.
 */
package teach.core.ui.fragments.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import teach.core.R;
import teach.core.ui.widgets.RippleEffectFrameLayout;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private LoginFragment target;

  /**
   * Each lookup is required: a missing id or a view of another type under source makes ButterKnife
   * throw, naming the field given in the quoted description, so the layout XML and these fields
   * must change together.
   */
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'signInBtn'", AppCompatButton.class);
    target.frogotPassBtn = Utils.findRequiredViewAsType(source, R.id.btn_forgot_password, "field 'frogotPassBtn'", AppCompatButton.class);
    target.signUp = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'signUp'", AppCompatButton.class);
    target.fbLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_fb, "field 'fbLoginBtn'", ImageView.class);
    target.vkLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_vk, "field 'vkLoginBtn'", ImageView.class);
    target.yaLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_ya, "field 'yaLoginBtn'", ImageView.class);
    target.googleLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_google, "field 'googleLoginBtn'", ImageView.class);
    target.etLogin = Utils.findRequiredViewAsType(source, R.id.et_login, "field 'etLogin'", EditText.class);
    // The wrapper of etLogin has a numbered layout id rather than a descriptive one, so renaming
    // it in XML must be matched here.
    target.ilLogin = Utils.findRequiredViewAsType(source, R.id.textInputLayout2, "field 'ilLogin'", TextInputLayout.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.ilPass = Utils.findRequiredViewAsType(source, R.id.textInputLayout3, "field 'ilPass'", TextInputLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", FrameLayout.class);
    target.flServer = Utils.findRequiredViewAsType(source, R.id.fl_server, "field 'flServer'", RippleEffectFrameLayout.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.puzzleLayout = Utils.findRequiredViewAsType(source, R.id.puzzleLayout, "field 'puzzleLayout'", LinearLayout.class);
    target.tvSelectCourse = Utils.findRequiredViewAsType(source, R.id.tv_select_course, "field 'tvSelectCourse'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind call fails here instead of silently nulling the fields of a fragment that
    // may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the fragment once unbind
    // returns.
    this.target = null;

    target.signInBtn = null;
    target.frogotPassBtn = null;
    target.signUp = null;
    target.fbLoginBtn = null;
    target.vkLoginBtn = null;
    target.yaLoginBtn = null;
    target.googleLoginBtn = null;
    target.etLogin = null;
    target.ilLogin = null;
    target.etPass = null;
    target.ilPass = null;
    target.errorView = null;
    target.tvError = null;
    target.flLoading = null;
    target.flServer = null;
    target.tvServer = null;
    target.puzzleLayout = null;
    target.tvSelectCourse = null;
  }
}
