// Part of a stand-in for HtmlSpanner (com.sysdata.htmlspanner), which is not served here.
package com.sysdata.htmlspanner.style;

/**
 * How a tag's text is drawn. A Style does not change: each setter returns a changed copy.
 */
public class Style {
    private final Integer backgroundColor;

    public Style() {
        this(null);
    }

    private Style(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * @return null when no background colour is set
     */
    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public Style setBackgroundColor(int color) {
        return new Style(color);
    }
}
