/*
 * Butter Knife-style binder that fills MainActivity's view fields from its layout and clears them
 * again. The one-argument constructor searches the window's decor view, so setContentView must
 * already have run. Each lookup uses findRequiredViewAsType, which throws IllegalStateException if
 * the id is absent or the view has another type, naming the quoted field in the message. unbind
 * may be called once; a second call throws.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import teach.core.R;
import teach.core.utils.AnotherNonSwipeablePage;

@SuppressWarnings("ConstantConditions")
public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // bottomNavigationView must be a BottomNavigationViewEx and vpContainer an
        // AnotherNonSwipeablePage; a plain view with the same id fails the type check.
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_nav_menu, "field 'bottomNavigationView'", BottomNavigationViewEx.class);
        target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", AnotherNonSwipeablePage.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_accounts_search, "field 'searchView'", SearchView.class);
        target.imgNofi  = Utils.findRequiredViewAsType(source, R.id.img_notif, "field 'imgNofi'", ImageView.class);
        target.imgFilter  = Utils.findRequiredViewAsType(source, R.id.img_filters, "field 'imgFilter'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNotifCount = Utils.findRequiredViewAsType(source, R.id.tv_notif_count, "field 'tvNotifCount'", TextView.class);
        target.tvNoInternet = Utils.findRequiredViewAsType(source, R.id.tv_no_internet, "field 'tvNoInternet'", TextView.class);
        target.flNoInternet = Utils.findRequiredViewAsType(source, R.id.fl_no_internet, "field 'flNoInternet'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field keeps the activity from holding its views after unbinding.
        target.bottomNavigationView = null;
        target.vpContainer = null;
        target.searchView = null;
        target.imgNofi  = null;
        target.imgFilter  = null;
        target.tvTitle = null;
        target.tvNotifCount = null;
        target.tvNoInternet = null;
        target.flNoInternet = null;
    }
}
