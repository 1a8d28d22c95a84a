// Part of a stand-in for the IndicatorSeekBar library (imported here as package widget), which is
// not served here.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * A seek bar over a float range, min to max (0 to 100 until set). The thumb moves in steps of a
 * hundredth; getProgress rounds the value to a whole number. The listener hears the user's
 * changes, not those made by setProgress, setMin or setMax.
 */
public class IndicatorSeekBar extends FrameLayout {
    /** Steps of the inner SeekBar per unit of the range. */
    private static final int STEPS = 100;

    private final SeekBar bar;
    private float min = 0f;
    private float max = 100f;
    private float value = 0f;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new SeekBar(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int steps, boolean fromUser) {
                if (!fromUser)
                    return;
                value = min + (float) steps / STEPS;
                if (listener != null)
                    listener.onSeeking(new SeekParams(getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null)
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null)
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
        update();
    }

    public float getMin() {
        return min;
    }

    /** The value is kept within the new range. */
    public void setMin(float min) {
        this.min = min;
        update();
    }

    public float getMax() {
        return max;
    }

    /** The value is kept within the new range. */
    public void setMax(float max) {
        this.max = max;
        update();
    }

    /** The value, rounded to a whole number. */
    public int getProgress() {
        return Math.round(value);
    }

    /** Moves the thumb to this value, kept within min and max. */
    public void setProgress(float progress) {
        value = progress;
        update();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private void update() {
        value = Math.max(min, Math.min(max, value));
        bar.setMax(Math.round((max - min) * STEPS));
        bar.setProgress(Math.round((value - min) * STEPS));
    }
}
