// Stand-in for AnyChart's title: keeps its text and settings; draws nothing.
package com.anychart.core.ui;

import com.anychart.core.Base;
import com.anychart.graphics.vector.text.HAlign;

public class Title extends Base {
    public Title enabled(Boolean enabled) { put("enabled", enabled); return this; }
    public Title text(String text) { put("text", text); return this; }
    public Title useHtml(Boolean useHtml) { put("useHtml", useHtml); return this; }
    public Title hAlign(HAlign hAlign) { put("hAlign", hAlign); return this; }
    public Title padding(Number top, Number right, Number bottom, Number left) {
        put("padding", top, right, bottom, left);
        return this;
    }
    public Title margin(Number top, Number right, Number bottom, Number left) {
        put("margin", top, right, bottom, left);
        return this;
    }
}
