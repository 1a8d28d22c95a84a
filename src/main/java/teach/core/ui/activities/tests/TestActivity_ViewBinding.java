/*
 * Wires each view field of TestActivity to its layout view by resource id, and clears them again
 * on unbind. Construction takes the activity's decor view as the root unless another view is
 * given. Each lookup fails with a message naming the field if the view is missing or has the wrong
 * type. unbind nulls every field and clears the target, so a second unbind throws.
 */
package teach.core.ui.activities.tests;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;
import teach.core.utils.NonSwipeableViewPager;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    // Without an explicit source, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // The description string goes into the failure message if the id is absent or not an
    // ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTestProgress = Utils.findRequiredViewAsType(source, R.id.test_progress, "field 'mTestProgress'", SeekBar.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NonSwipeableViewPager.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvNoInternet = Utils.findRequiredViewAsType(source, R.id.tv_no_internet, "field 'tvNoInternet'", TextView.class);
    target.flNoInternet = Utils.findRequiredViewAsType(source, R.id.fl_no_internet, "field 'flNoInternet'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.mProgress = null;
    target.mTestProgress = null;
    target.mViewpager = null;
    target.errorView = null;
    target.tvError = null;
    target.tvNoInternet = null;
    target.flNoInternet = null;
  }
}
