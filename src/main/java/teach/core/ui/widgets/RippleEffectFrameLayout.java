package teach.core.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The server field's frame on the sign-in screen (fl_server); it behaves as a plain FrameLayout.
 */
public class RippleEffectFrameLayout extends FrameLayout {

    public RippleEffectFrameLayout(Context context) {
        super(context);
    }

    public RippleEffectFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleEffectFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
