// Part of a stand-in for the IndicatorSeekBar library (imported here as package widget), which is
// not served here.
package widget;

/**
 * What OnSeekChangeListener.onSeeking reports.
 */
public class SeekParams {
    /** The seek bar's value, rounded to a whole number. */
    public int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
