/*
 * Fills ProgramActivity's view fields from a view tree and clears them again in unbind. The
 * constructor looks each id up through Butter Knife's Utils helpers, which throw when a required
 * view is missing or has another class. After binding, every field listed is non-null. unbind sets
 * each one back to null and may run only once per binding object.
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

/**
 * Assigns the ProgramActivity view fields from activity_program; every view listed here is
 * required.
 */
public class ProgramActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private ProgramActivity target;

  @UiThread
  public ProgramActivity_ViewBinding(ProgramActivity target) {
    // Uses the decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the one-argument constructor passes the window's
   * decor view. Lookups run in the order below, so a missing id stops binding with the earlier
   * fields already assigned.
   */
  @UiThread
  public ProgramActivity_ViewBinding(ProgramActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message raised when the lookup fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.imgToolbarBg = Utils.findRequiredViewAsType(source, R.id.image, "field 'imgToolbarBg'", ImageView.class);
    // blur is taken as a plain View, so a view of any type with this id is accepted.
    target.blur = Utils.findRequiredView(source, R.id.img_context_pic, "field 'blur'");
    target.mProgramTitle = Utils.findRequiredViewAsType(source, R.id.program_name, "field 'mProgramTitle'", TextView.class);
    target.mProgramDescr = Utils.findRequiredViewAsType(source, R.id.program_descr, "field 'mProgramDescr'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    // progressBar and mProgress are two separate ProgressBar views, under the ids progressbar and
    // progress.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error, "field 'tvError'", TextView.class);
    target.tvAppStatus = Utils.findRequiredViewAsType(source, R.id.app_status, "field 'tvAppStatus'", TextView.class);
    // The layout must use the circleprogress library's DonutProgress class for this id, or the
    // typed lookup throws.
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.downloadProgress, "field 'downloadProgress'", DonutProgress.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.tvNoInternet = Utils.findRequiredViewAsType(source, R.id.tv_no_internet_status, "field 'tvNoInternet'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'tvProgress'", TextView.class);
    target.mContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'mContinue'", Button.class);
    // Whatever their ids suggest, these two views must be a FrameLayout and a RelativeLayout, or
    // the typed lookup throws.
    target.flNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'flNoInternet'", FrameLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'errorView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding holds no reference to the activity afterwards.
    this.target = null;

    // Code that touches these fields after unbind sees null. A field added to the constructor must
    // also be cleared here.
    target.mToolbar = null;
    target.mTitle = null;
    target.imgToolbarBg = null;
    target.blur = null;
    target.mProgramTitle = null;
    target.mProgramDescr = null;
    target.mTabs = null;
    target.mAppbar = null;
    target.mViewpager = null;
    target.mCollapsingToolbar = null;
    target.progressBar = null;
    target.mProgress = null;
    target.tvError = null;
    target.tvAppStatus = null;
    target.downloadProgress = null;
    target.imgDownload = null;
    target.tvNoInternet = null;
    target.tvProgress = null;
    target.mContinue = null;
    target.flNoInternet = null;
    target.errorView = null;
  }
}
