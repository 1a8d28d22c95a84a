/*
 * ButterKnife binding for ProgramContentFragment: it finds the root LinearLayout and the
 * InnerScroll by id, throwing if either is missing or of the wrong type, and unbind clears both
 * fields, throwing if it runs a second time.
 */
package teach.core.ui.fragments.program;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;
import teach.core.utils.InnerScroll;

public class ProgramContentFragment_ViewBinding implements Unbinder {
  private ProgramContentFragment target;

  public ProgramContentFragment_ViewBinding(ProgramContentFragment target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.nsRoot = Utils.findRequiredViewAsType(source, R.id.nested_scroll_root, "field 'nsRoot'", InnerScroll.class);
  }

  @Override
  public void unbind() {
    ProgramContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.nsRoot = null;
  }
}
