/*
 * Connects the four view fields of MyCoursesFragment to views looked up by id in the inflated
 * layout and clears them on unbind. The constructor finds each required view and checks its type;
 * unbind drops the target so a second call fails.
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

public class MyCoursesFragment_ViewBinding implements Unbinder {
  private MyCoursesFragment target;

  public MyCoursesFragment_ViewBinding(MyCoursesFragment target, View source) {
    this.target = target;

    target.accountsRv = Utils.findRequiredViewAsType(source, R.id.rvCourses, "field 'accountsRv'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'srLayout'", SwipeRefreshLayout.class);
    target.llStub = Utils.findRequiredViewAsType(source, R.id.placeHolderLayout, "field 'llStub'", RelativeLayout.class);
    target.tvStub = Utils.findRequiredViewAsType(source, R.id.placeHolderText, "field 'tvStub'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCoursesFragment target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountsRv = null;
    target.srLayout = null;
    target.llStub = null;
    target.tvStub = null;
  }
}
