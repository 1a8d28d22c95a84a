/*
 * Wires CourseContentFragment's two bound views by id. The constructor looks up the LinearLayout
 * and the scroll container in the inflated view, failing if either is missing. unbind clears both
 * fields.
 */
package teach.core.ui.fragments.course;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;
import teach.core.utils.InnerScroll;

public class CourseContentFragment_ViewBinding implements Unbinder {
    private CourseContentFragment target;

    public CourseContentFragment_ViewBinding(CourseContentFragment target, View source) {
        this.target = target;

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.nsRoot = Utils.findRequiredViewAsType(source, R.id.nested_scroll_root, "field 'nsRoot'", InnerScroll.class);
    }

    @Override
    public void unbind() {
        CourseContentFragment target = this.target;
        // A second unbind throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.nsRoot = null;
    }
}
