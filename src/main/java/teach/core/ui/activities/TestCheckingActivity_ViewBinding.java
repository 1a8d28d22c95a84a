/*
 * Assigns TestCheckingActivity's button and back-link fields from the source view by id and type,
 * and nulls them on unbind.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class TestCheckingActivity_ViewBinding implements Unbinder {
  private TestCheckingActivity target;

  public TestCheckingActivity_ViewBinding(TestCheckingActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TestCheckingActivity_ViewBinding(TestCheckingActivity target, View source) {
    this.target = target;

    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'signInBtn'", AppCompatButton.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    TestCheckingActivity target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInBtn = null;
    target.tvBack = null;
  }
}
