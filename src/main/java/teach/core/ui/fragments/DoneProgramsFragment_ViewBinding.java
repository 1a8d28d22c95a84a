/*
 * Generated binder that assigns the four view fields of DoneProgramsFragment from the inflated
 * layout and clears them again. The constructor looks up each id as the expected type, and the
 * lookup fails at once if a view is missing. unbind can run once, because a second call finds
 * target null and throws.
 */
package teach.core.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class DoneProgramsFragment_ViewBinding implements Unbinder {
  private DoneProgramsFragment target;

  public DoneProgramsFragment_ViewBinding(DoneProgramsFragment target, View source) {
    this.target = target;

    target.coursesRv = Utils.findRequiredViewAsType(source, R.id.rvCourses, "field 'coursesRv'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'srLayout'", SwipeRefreshLayout.class);
    target.llStub = Utils.findRequiredViewAsType(source, R.id.placeHolderLayout, "field 'llStub'", RelativeLayout.class);
    target.tvStub = Utils.findRequiredViewAsType(source, R.id.placeHolderText, "field 'tvStub'", TextView.class);
  }

  @Override
  public void unbind() {
    DoneProgramsFragment target = this.target;
    // A null target means unbind already ran, so repeat calls are refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursesRv = null;
    target.srLayout = null;
    target.llStub = null;
    target.tvStub = null;
  }
}
