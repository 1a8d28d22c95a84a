/*
 * ButterKnife binding for RecovPassSmsFragment, built by ButterKnife.bind in onCreateView: it
 * looks up the nine views by id in the inflated root and assigns them to the fragment's
 * package-private fields, and unbind sets each back to null.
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

public class RecovPassSmsFragment_ViewBinding implements Unbinder {
  private RecovPassSmsFragment target;

  public RecovPassSmsFragment_ViewBinding(RecovPassSmsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'signInBtn'", AppCompatButton.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'text'", TextView.class);
    target.tvResendTimer = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'tvResendTimer'", TextView.class);
    target.tvResendBtn = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'tvResendBtn'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_login, "field 'etCode'", EditText.class);
    target.tilCode = Utils.findRequiredViewAsType(source, R.id.textInputLayout2, "field 'tilCode'", TextInputLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    RecovPassSmsFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInBtn = null;
    target.backBtn = null;
    target.text = null;
    target.tvResendTimer = null;
    target.tvResendBtn = null;
    target.etCode = null;
    target.tilCode = null;
    target.errorView = null;
    target.tvError = null;
  }
}
