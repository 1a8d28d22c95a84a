/*
 * Binds and releases the six views that FiltersActivity uses, matching each @BindView field to its
 * layout id. The one-argument constructor searches the activity window's decor view, so the
 * content view must already be set. A missing id or a wrong view type makes the lookup throw.
 * unbind nulls the fields and the stored target, and calling it twice throws
 * IllegalStateException.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class FiltersActivity_ViewBinding implements Unbinder {
  private FiltersActivity target;

  public FiltersActivity_ViewBinding(FiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
    this.target = target;

    target.spSort = Utils.findRequiredViewAsType(source, R.id.sp_sort, "field 'spSort'", Spinner.class);
    // The field progressBar maps to the layout id progress.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The field tvRest maps to the layout id tv_reset.
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvRest'", TextView.class);
  }

  @Override
  public void unbind() {
    FiltersActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spSort = null;
    target.progressBar = null;
    target.ivBack = null;
    target.btnApply = null;
    target.llRoot = null;
    target.tvRest = null;
  }
}
