/*
 * A NestedScrollView whose onTouchEvent always returns false, so it reports every touch it
 * receives as unhandled. Its three constructors pass their arguments straight through to
 * NestedScrollView.
 */
package teach.core.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyNested extends NestedScrollView {
    public MyNested(@NonNull Context context) {
        super(context);
    }

    public MyNested(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNested(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false skips the parent class's touch handling, including drag scrolling
        // started from this method.
        return false;
    }
}
