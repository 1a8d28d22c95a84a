/*
 * Binds the seven view fields of RecovPassFragment, including the progress bar, to its layout by
 * resource id, and nulls them on unbind. A missing or wrongly typed view makes construction throw,
 * naming the field from the description string. unbind works only once, and the target is released
 * before its fields are cleared.
 */
package teach.core.ui.fragments.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import teach.core.R;

public class RecovPassFragment_ViewBinding implements Unbinder {
  private RecovPassFragment target;

  public RecovPassFragment_ViewBinding(RecovPassFragment target, View source) {
    this.target = target;

    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'signInBtn'", AppCompatButton.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.etLogin = Utils.findRequiredViewAsType(source, R.id.et_login, "field 'etLogin'", EditText.class);
    // The wrapper of the login field uses a numbered id, the same one that LoginFragment's binding
    // uses for its own login layout.
    target.ilLogin = Utils.findRequiredViewAsType(source, R.id.textInputLayout2, "field 'ilLogin'", TextInputLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RecovPassFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInBtn = null;
    target.backBtn = null;
    target.etLogin = null;
    target.ilLogin = null;
    target.errorView = null;
    target.tvError = null;
    target.progressBar = null;
  }
}
