// Stand-in for AnyChart's label on a circular gauge: keeps its text and settings; draws nothing.
package com.anychart.core.ui;

import com.anychart.core.Base;
import com.anychart.enums.Anchor;
import com.anychart.graphics.vector.text.HAlign;
import com.anychart.graphics.vector.text.VAlign;

public class CircularLabel extends Base {
    public CircularLabel text(String text) { put("text", text); return this; }
    public CircularLabel useHtml(Boolean useHtml) { put("useHtml", useHtml); return this; }
    public CircularLabel hAlign(HAlign hAlign) { put("hAlign", hAlign); return this; }
    public CircularLabel vAlign(VAlign vAlign) { put("vAlign", vAlign); return this; }
    public CircularLabel anchor(Anchor anchor) { put("anchor", anchor); return this; }
    public CircularLabel height(String height) { put("height", height); return this; }
    public CircularLabel offsetX(Number offset) { put("offsetX", offset); return this; }
    public CircularLabel offsetY(String offset) { put("offsetY", offset); return this; }
    public CircularLabel padding(Number top, Number right, Number bottom, Number left) {
        put("padding", top, right, bottom, left);
        return this;
    }
}
