/*
 * Generated binder that fills MainProgramsFragment's tabLayout and viewPager from the inflated
 * layout and nulls them in unbind. The lookups fail at once on a missing view. A second unbind
 * throws.
 */
package teach.core.ui.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import teach.core.R;

public class MainProgramsFragment_ViewBinding implements Unbinder {
  private MainProgramsFragment target;

  public MainProgramsFragment_ViewBinding(MainProgramsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainProgramsFragment target = this.target;
    // A null target marks bindings already cleared, so a repeat call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
