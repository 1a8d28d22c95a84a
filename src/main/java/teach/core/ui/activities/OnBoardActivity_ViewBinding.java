/*
 * Finds the pager, the dot tabs and the two buttons of OnBoardActivity in its view tree, casts
 * each to its expected type, and nulls those fields on unbind. Each lookup fails with a message
 * naming the field if the id is missing or the view has another type. The one-argument constructor
 * uses the window's decor view, so the layout must be set first.
 */
package teach.core.ui.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import teach.core.R;

public class OnBoardActivity_ViewBinding implements Unbinder {
    private OnBoardActivity target;

    @UiThread
    public OnBoardActivity_ViewBinding(OnBoardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnBoardActivity_ViewBinding(OnBoardActivity target, View source) {
        this.target = target;

        target.vpContainer = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpContainer'", ViewPager.class);
        target.tabDots = Utils.findRequiredViewAsType(source, R.id.tab_dots, "field 'tabDots'", TabLayout.class);
        target.btnPass = Utils.findRequiredViewAsType(source, R.id.btn_pass, "field 'btnPass'", AppCompatButton.class);
        target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        OnBoardActivity target = this.target;
        // unbind may run only once, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContainer = null;
        target.tabDots = null;
        target.btnPass = null;
        target.btnEnter = null;
    }
}
