/*
 * Binds CourseOpenActivity's title text and sign-in button by id under a root view, and clears
 * both in unbind. A missing or mistyped view throws while binding.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class CourseOpenActivity_ViewBinding implements Unbinder {
  private CourseOpenActivity target;

  @UiThread
  public CourseOpenActivity_ViewBinding(CourseOpenActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseOpenActivity_ViewBinding(CourseOpenActivity target, View source) {
    this.target = target;

    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'signInBtn'", AppCompatButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOpenActivity target = this.target;
    // Calling unbind a second time throws, because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInBtn = null;
    target.tvTitle = null;
  }
}
