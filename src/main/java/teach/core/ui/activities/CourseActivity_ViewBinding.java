/*
 * Binds CourseActivity's view fields for ButterKnife. Each one is looked up by id under a root
 * view and cast to its type, and unbind clears them all. A binding object serves one target: once
 * unbind has run, that object cannot be used again.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import teach.core.R;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    // The one-argument form searches the activity's decor view, so every id must exist in the
    // layout set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    this.target = target;

    // Any missing id or mismatched type throws right here, and the message names the field. This
    // means a layout change shows up at bind time, not later.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mCourseTitle'", TextView.class);
    target.mCourseDescr = Utils.findRequiredViewAsType(source, R.id.course_descr, "field 'mCourseDescr'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvProgress'", TextView.class);
    // The header background image and the blur view bound below are separate fields and separate
    // ids.
    target.imgToolbarBg = Utils.findRequiredViewAsType(source, R.id.img_toolbar_bg, "field 'imgToolbarBg'", ImageView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    // The download ring is a third-party DonutProgress, so the layout must use that exact class.
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'downloadProgress'", DonutProgress.class);
    // progressBar and mProgress are two distinct ProgressBars with the ids progressBar and
    // progress.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    // mSurveyBtn is bound to the btn_sign_in id, so renaming that id in the layout also affects
    // this field.
    target.mSurveyBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'mSurveyBtn'", Button.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.tvAppStatus = Utils.findRequiredViewAsType(source, R.id.tv_app_status, "field 'tvAppStatus'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // blur is looked up without a type cast and is kept as a plain View.
    target.blur = Utils.findRequiredView(source, R.id.v_blur, "field 'blur'");
    // tvNoInternet and flNoInternet bind a text view and its frame container separately.
    target.tvNoInternet = Utils.findRequiredViewAsType(source, R.id.tv_no_internet, "field 'tvNoInternet'", TextView.class);
    target.flNoInternet = Utils.findRequiredViewAsType(source, R.id.fl_no_internet, "field 'flNoInternet'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    // target is nulled first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views so they are not held after the activity's views are
    // gone.
    target.mViewpager = null;
    target.mAppbar = null;
    target.mCollapsingToolbar = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mCourseTitle = null;
    target.mCourseDescr = null;
    target.tvProgress = null;
    target.imgToolbarBg = null;
    target.imgDownload = null;
    target.downloadProgress = null;
    target.progressBar = null;
    target.mTabs = null;
    target.mSurveyBtn = null;
    target.mProgress = null;
    target.tvAppStatus = null;
    target.errorView = null;
    target.tvError = null;
    target.blur = null;
    target.tvNoInternet = null;
    target.flNoInternet = null;
  }
}
