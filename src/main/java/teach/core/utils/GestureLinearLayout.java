package teach.core.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The content column of the material screens (ll_root); it behaves as a plain LinearLayout.
 */
public class GestureLinearLayout extends LinearLayout {

    public GestureLinearLayout(Context context) {
        super(context);
    }

    public GestureLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
