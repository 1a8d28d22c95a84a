// Part of a stand-in for the IndicatorSeekBar library (imported here as package widget), which is
// not served here.
package widget;

/**
 * Hears the user move an IndicatorSeekBar.
 */
public interface OnSeekChangeListener {
    /** The user moved the thumb. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
