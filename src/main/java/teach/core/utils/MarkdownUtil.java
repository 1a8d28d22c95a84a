/*
 * Colours pseudo-markdown in a TextView by searching its plain text for markers and laying spans
 * over each match, leaving the markers visible. The entry method first sets the text as spannable,
 * then applies a title style to a leading "# " line, whole-line styles for headers, rules, quotes
 * and list items, and paired-marker styles for code blocks, bold, italic, inline code and indented
 * lines. Each helper rereads the view's text and adds to it, so spans from later calls stack over
 * earlier ones where ranges overlap.
 */
package teach.core.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

public class MarkdownUtil {
    public static void style_psudomarkdown_TextView(String inTextHTML, TextView inTV){
        // SPANNABLE is required because every helper casts getText() to Spannable.
        inTV.setText(inTextHTML, TextView.BufferType.SPANNABLE);

        // Only a "# " at the very start of the text counts as the title; later "# " lines are
        // caught by the "\n# " rule below.
        changeLineinView_TITLESTYLE(inTV, "# "  , 0xFFF4585D, 2f);
                changeLineinView(inTV, "\n# "  , 0xFFF4A158, 1.5f);
                changeLineinView(inTV, "\n## " , 0xFFF4A158, 1.2f);
                changeLineinView(inTV, "\n---" , 0xFFF4A158, 1.2f);
                changeLineinView(inTV, "\n>"   , 0xFF89E24D, 0.9f);
                changeLineinView(inTV, "\n - " , 0xFFA74DE3, 1.0f);
                changeLineinView(inTV, "\n- "  , 0xFFA74DE3, 1.0f);
        spanSetterInView(inTV, "\n```\n",   "\n```\n", Typeface.BOLD      , "monospace", 0xFF45C152, 0.8f, false);
        spanSetterInView(inTV, " **"   ,  "** "      , Typeface.BOLD      , ""         , 0xFF89E24D, 1.0f, true);
        spanSetterInView(inTV, " *"    ,  "* "       , Typeface.ITALIC    , ""         , 0xFF4DD8E2, 1.0f, true);
        spanSetterInView(inTV, " ***"  , "*** "      , Typeface.BOLD_ITALIC,""         , 0xFF4DE25C, 1.0f, true);
        spanSetterInView(inTV, " `"    , "` "        , Typeface.BOLD, "monospace", 0xFF45C152, 0.8f, true);
        spanSetterInView(inTV, "\n    ",  "\n"       , Typeface.BOLD, "monospace", 0xFF45C152, 0.7f, true);
    }

    /**
     * Spans run from the newline before the keyword up to the next newline, so a matching final
     * line with no trailing newline is not styled.
     */
    private static void changeLineinView(TextView textView, String keyword, int color, float relSize){
        Spannable inTextEdit = (Spannable) textView.getText();
        String textStR = textView.getText().toString();
        //create span

        int to = 0;
        while (true)  // loop paints every occurrence
        {
            // Searching from to-1 lets consecutive lines match: in "a\n# b\n# c\n" the first span
            // is 1 to 5, and the next search starts at 4 and finds the line at 5, giving 5 to 9.
            int from = textStR.indexOf(keyword, to-1) ; //finds next occurence
            to   = textStR.indexOf("\n", from+1);
            ForegroundColorSpan fcs = new ForegroundColorSpan(color);
            if (from < 0 || to < 0) {
                break; // if no color tags left we leave loop
            }
            else if(to > from) {  // set color to span
                inTextEdit.setSpan(fcs, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                inTextEdit.setSpan(new RelativeSizeSpan(relSize), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                inTextEdit.setSpan(new StyleSpan(Typeface.BOLD), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(inTextEdit );
    }
    private static void changeLineinView_TITLESTYLE(TextView textView, String keyword, int color, float relSize){
        Spannable inTextEdit = (Spannable) textView.getText();
        String textStr = textView.getText().toString();
        //create span
        int from = textStr.length() >= keyword.length()
                ? textStr.substring(0,keyword.length()).indexOf(keyword, -1)
                : -1; //finds next occurence
        int to   = textStr.indexOf("\n", (from+1));
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        if(from < 0 || to < 0 || to <= from) ; //if title doesn't exist do nothing
        else {  // set color to span
            inTextEdit.setSpan(fcs, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inTextEdit.setSpan(new RelativeSizeSpan(relSize), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inTextEdit.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(inTextEdit );
    }

    private static void spanSetterInView(TextView textView, String keystart, String keyfin, int typeface, String typeFamily,  int color,  float relSize, boolean isLineableSpan){
        // this function fills span with text styles it self shouldn't be used directly
        //get the view text
        Spannable inTextEdit = (Spannable) textView.getText();
        int end = 0;
        String textStr =  textView.getText().toString();
        // loop paints every occurrence
        while (true) {
            // Starting one before the previous end lets a closing marker's trailing space open the
            // next match: in " **a** **b** " the first span ends at 7 and the next begins at 6.
            int from = textStr.indexOf(keystart, end-1) ; //indexOf(searchKey, fromIndex)
            int to   = textStr.indexOf(keyfin, (from+1 + keystart.length()));
            boolean cutAtLine = false;
            // For lineable markers a newline before the closing marker ends the span at that
            // newline instead.
            if(isLineableSpan){
                int toLineFin = textStr.indexOf("\n", (from+1 + keystart.length()));
                cutAtLine = toLineFin < to;
                to = cutAtLine ? toLineFin : to;
            }
            if (from < 0 || to < 0) {
                textView.setText(inTextEdit);
                return; // if no color tags left we leave loop
            }
            // The span includes the closing marker unless a newline cut it short, in which case
            // it ends at that newline. For " **hi** x", from=0, to=5 and end=8, covering " **hi** ".
            end = to + (cutAtLine ? 0 : keyfin.length());
            if(end > from) {  // set color to span
                inTextEdit.setSpan   (new ForegroundColorSpan(color), from, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                inTextEdit.setSpan   (new RelativeSizeSpan(relSize) , from, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                inTextEdit.setSpan   (new StyleSpan(typeface), from, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!typeFamily.equals("")) inTextEdit.setSpan  (new TypefaceSpan(typeFamily), from, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
    }
}
