/*
 * Binds the two button fields of RecovPassEmailSent by resource id, throwing if either is missing
 * or of the wrong type, and nulls them on unbind, which may be called only once.
 */
package teach.core.ui.fragments.login;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class RecovPassEmailSent_ViewBinding implements Unbinder {
  private RecovPassEmailSent target;

  public RecovPassEmailSent_ViewBinding(RecovPassEmailSent target, View source) {
    this.target = target;

    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'signInBtn'", AppCompatButton.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecovPassEmailSent target = this.target;
    // A repeat unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInBtn = null;
    target.backBtn = null;
  }
}
