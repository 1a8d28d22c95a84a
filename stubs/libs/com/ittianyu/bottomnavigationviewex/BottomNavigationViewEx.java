// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex), which is not served
// here; it is built on the served material BottomNavigationView.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.R;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A BottomNavigationView with switches for its animations and access to its items by position.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turned off, the selected item's label keeps the size of the others, so selecting an item
     * neither grows its label nor moves its icon. Only turning it off is supported: it is on by
     * default.
     */
    public void enableAnimation(boolean enable) {
        if (enable)
            return;
        int appearance = getItemTextAppearanceInactive();
        if (appearance == 0)
            appearance = R.style.TextAppearance_MaterialComponents_Caption;
        setItemTextAppearanceInactive(appearance);
        setItemTextAppearanceActive(appearance);
    }

    /**
     * Shifting mode shows only the selected item's label; turned off, every label shows.
     */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_SELECTED : LABEL_VISIBILITY_LABELED);
    }

    /**
     * Whether the items move sideways when the selection changes in shifting mode.
     */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /**
     * Selects the item at this menu position, as a tap on it would.
     */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    /**
     * The view of the item at this position, or null.
     */
    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return (BottomNavigationItemView) ((ViewGroup) getMenuView()).getChildAt(position);
    }
}
