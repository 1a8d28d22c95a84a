/*
 * Checks that MarkdownUtil colours a "# " title line and a "## " subtitle line in two different
 * colours and leaves plain lines uncoloured.
 */
package teach.core.utils;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarkdownUtilTest {
    @Test
    public void titleAndSubtitleLinesAreColoured() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        MarkdownUtil.style_psudomarkdown_TextView("# Title\ntext\n## Sub\nend", tv);
        Spanned text = (Spanned) tv.getText();
        ForegroundColorSpan[] title = text.getSpans(0, 1, ForegroundColorSpan.class);
        assertEquals(0xFFF4585D, title[0].getForegroundColor());
        // The title span ends at 7, the length of "# Title", before the newline.
        assertEquals(7, text.getSpanEnd(title[0]));
        // Offset 13 is where "## Sub" starts: "# Title\n" is 8 characters and "text\n" is 5.
        ForegroundColorSpan[] sub = text.getSpans(13, 14, ForegroundColorSpan.class);
        assertEquals(0xFFF4A158, sub[0].getForegroundColor());
        // The last character belongs to the plain line "end", which has no colour span.
        assertEquals(0, text.getSpans(text.length() - 1, text.length(), ForegroundColorSpan.class).length);
    }
}
