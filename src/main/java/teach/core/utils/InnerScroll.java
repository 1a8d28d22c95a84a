package teach.core.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * The scrolling root of the course and program content pages. Unlike MyNested it scrolls, and the
 * pages save and restore its scroll position.
 */
public class InnerScroll extends NestedScrollView {

    public InnerScroll(@NonNull Context context) {
        super(context);
    }

    public InnerScroll(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerScroll(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
