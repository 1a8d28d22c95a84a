/*
 * Connects ProgramDescriptionFragment's seven view fields to views in its inflated layout through
 * required lookups, and nulls them again through unbind.
 */
package teach.core.ui.fragments.program;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class ProgramDescriptionFragment_ViewBinding implements Unbinder {
  private ProgramDescriptionFragment target;

  /**
   * ButterKnife.bind in the fragment's onCreateView builds this. Any missing id throws during
   * construction, so the layout must hold all seven.
   */
  public ProgramDescriptionFragment_ViewBinding(ProgramDescriptionFragment target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_description_name, "field 'tvDescriptionTitle'", TextView.class);
    target.tvAuthors = Utils.findRequiredViewAsType(source, R.id.tv_authors, "field 'tvAuthors'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llRootEditor = Utils.findRequiredViewAsType(source, R.id.ll_root_editor, "field 'llRootEditor'", LinearLayout.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgramDescriptionFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null until it is bound again.
    target.tvDate = null;
    target.tvDescription = null;
    target.tvDescriptionTitle = null;
    target.tvAuthors = null;
    target.llRoot = null;
    target.llRootEditor = null;
    target.tvNavigation = null;
  }
}
