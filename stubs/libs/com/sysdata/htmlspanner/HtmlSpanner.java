// Part of a stand-in for HtmlSpanner (com.sysdata.htmlspanner), which is not served here.
package com.sysdata.htmlspanner;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import com.sysdata.htmlspanner.handlers.StyledTextHandler;
import com.sysdata.htmlspanner.style.Style;

import org.xml.sax.XMLReader;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns HTML into styled text. android.text.Html does the parsing and the tags it knows; the
 * tags it does not know (such as mark) get the Style of the handler registered for them.
 */
public class HtmlSpanner {
    private final Map<String, StyledTextHandler> handlers = new HashMap<>();
    private int backgroundColor;

    /**
     * The text colour and size are those of the TextView that shows the result, which draws the
     * text in them already, so no spans are added for them.
     */
    public HtmlSpanner(int textColor, float textSize) {
    }

    public void registerHandler(String tagName, StyledTextHandler handler) {
        handlers.put(tagName, handler);
    }

    /**
     * The background behind the whole text; a tag's own background colour is drawn over it. A
     * transparent colour (such as 0) adds nothing.
     */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public Spannable fromHtml(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, this::handleTag));
        if ((backgroundColor >>> 24) != 0)
            // The highest priority puts this span first, so the tags' backgrounds win over it.
            text.setSpan(new BackgroundColorSpan(backgroundColor), 0, text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE | Spanned.SPAN_PRIORITY);
        return text;
    }

    /** Marks where a registered tag opened, until it closes. */
    private static class Open {
        final String tag;

        Open(String tag) {
            this.tag = tag;
        }
    }

    private void handleTag(boolean opening, String tag, Editable output, XMLReader reader) {
        StyledTextHandler handler = handlers.get(tag);
        if (handler == null)
            return;
        int end = output.length();
        if (opening) {
            output.setSpan(new Open(tag), end, end, Spanned.SPAN_MARK_MARK);
            return;
        }
        Open[] opens = output.getSpans(0, end, Open.class);
        for (int i = opens.length - 1; i >= 0; i--) {
            if (!opens[i].tag.equals(tag))
                continue;
            int start = output.getSpanStart(opens[i]);
            output.removeSpan(opens[i]);
            Style style = handler.getStyle();
            if (style.getBackgroundColor() != null && start < end)
                output.setSpan(new BackgroundColorSpan(style.getBackgroundColor()), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return;
        }
    }
}
