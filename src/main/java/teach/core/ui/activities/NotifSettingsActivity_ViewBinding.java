/*
 * Wires NotifSettingsActivity's btnBack and llRoot fields to the iv_back and ll_root views and
 * nulls them on unbind. llRoot must be bound before the activity's initView runs, since the
 * setting rows are inflated into it.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class NotifSettingsActivity_ViewBinding implements Unbinder {
    private NotifSettingsActivity target;

    @UiThread
    public NotifSettingsActivity_ViewBinding(NotifSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifSettingsActivity_ViewBinding(NotifSettingsActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'btnBack'", ImageView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotifSettingsActivity target = this.target;
        // Guards against unbinding twice: the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.llRoot = null;
    }
}
