/*
 * Connects a TestInfoActivity to its five views and later releases them. The constructor finds
 * each view by id under a root view and stores it in the activity's field, throwing an exception
 * that names the field when a view is missing. unbind() clears those fields and may run only once.
 */
package teach.core.ui.activities.tests;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class TestInfoActivity_ViewBinding implements Unbinder {
  private TestInfoActivity target;

  public TestInfoActivity_ViewBinding(TestInfoActivity target) {
    // The root is the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TestInfoActivity_ViewBinding(TestInfoActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imgBack'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    TestInfoActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mProgress = null;
    target.mScroll = null;
    target.errorView = null;
    target.tvError = null;
  }
}
