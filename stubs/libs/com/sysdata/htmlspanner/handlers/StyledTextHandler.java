// Part of a stand-in for HtmlSpanner (com.sysdata.htmlspanner), which is not served here.
package com.sysdata.htmlspanner.handlers;

import com.sysdata.htmlspanner.style.Style;

/**
 * Draws the text of a tag registered with HtmlSpanner.registerHandler in getStyle's Style.
 * Subclasses override getStyle, starting from super.getStyle().
 */
public class StyledTextHandler {

    /**
     * @return a Style with nothing set
     */
    public Style getStyle() {
        return new Style();
    }
}
