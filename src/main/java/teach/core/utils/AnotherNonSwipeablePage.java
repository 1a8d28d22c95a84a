package teach.core.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main screen's tab pager; it does not swipe either (see NonSwipeableViewPager).
 */
public class AnotherNonSwipeablePage extends NonSwipeableViewPager {

    public AnotherNonSwipeablePage(Context context) {
        super(context);
    }

    public AnotherNonSwipeablePage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
