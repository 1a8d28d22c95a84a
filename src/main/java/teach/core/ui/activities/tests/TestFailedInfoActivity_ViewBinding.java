/*
 * Connects a TestFailedInfoActivity to its views and later releases them. The constructor looks up
 * each of ten views by id under a root view and stores it in the matching field of the activity.
 * If a view is missing or has the wrong type, the lookup throws an exception that names the field.
 * unbind() clears all ten fields and the stored activity. It can run only once per binding.
 */
package teach.core.ui.activities.tests;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class TestFailedInfoActivity_ViewBinding implements Unbinder {
  private TestFailedInfoActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this runs, or every required lookup fails.
   */
  public TestFailedInfoActivity_ViewBinding(TestFailedInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestFailedInfoActivity_ViewBinding(TestFailedInfoActivity target, View source) {
    // The activity is stored before the lookups so that unbind() can later find it and clear its
    // fields.
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imgBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQuestions = Utils.findRequiredViewAsType(source, R.id.tv_question_amount, "field 'tvQuestions'", TextView.class);
    target.tvTries = Utils.findRequiredViewAsType(source, R.id.tv_try_amount, "field 'tvTries'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvMinPoints = Utils.findRequiredViewAsType(source, R.id.tv_min_points, "field 'tvMinPoints'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mBtnStart = Utils.findRequiredViewAsType(source, R.id.btn_start_test, "field 'mBtnStart'", Button.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    TestFailedInfoActivity target = this.target;
    // A second unbind() call finds the reference already null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvQuestions = null;
    target.tvTries = null;
    target.tvPoints = null;
    target.tvMinPoints = null;
    target.mProgress = null;
    target.mBtnStart = null;
    target.mScroll = null;
  }
}
