/*
 * Binds and clears the four view fields of MyProgramsFragment that ButterKnife.bind fills. The
 * constructor looks up each view by id in the inflated layout and casts it to the field's type,
 * failing if a view is missing or of the wrong type. unbind sets the fields back to null and can
 * succeed only once.
 */
package teach.core.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class MyProgramsFragment_ViewBinding implements Unbinder {
    private MyProgramsFragment target;

    @UiThread
    public MyProgramsFragment_ViewBinding(MyProgramsFragment target, View source) {
        this.target = target;

        target.accountsRv = Utils.findRequiredViewAsType(source, R.id.rvCourses, "field 'accountsRv'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'srLayout'", SwipeRefreshLayout.class);
        target.llStub = Utils.findRequiredViewAsType(source, R.id.placeHolderLayout, "field 'llStub'", RelativeLayout.class);
        target.tvStub = Utils.findRequiredViewAsType(source, R.id.placeHolderText, "field 'tvStub'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProgramsFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountsRv = null;
        target.srLayout = null;
        target.llStub = null;
        target.tvStub = null;
    }
}
