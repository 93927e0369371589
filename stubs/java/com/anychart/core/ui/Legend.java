// Stand-in for AnyChart's legend: keeps its title and settings; draws nothing.
package com.anychart.core.ui;

import com.anychart.core.Base;
import com.anychart.enums.Align;
import com.anychart.enums.LegendLayout;

public class Legend extends Base {
    public Title title() { return part("title", Title::new); }
    public Legend enabled(Boolean enabled) { put("enabled", enabled); return this; }
    public Legend position(String position) { put("position", position); return this; }
    public Legend positionMode(String positionMode) { put("positionMode", positionMode); return this; }
    public Legend itemsLayout(LegendLayout layout) { put("itemsLayout", layout); return this; }
    public Legend align(Align align) { put("align", align); return this; }
    public Legend fontSize(Number size) { put("fontSize", size); return this; }
    public Legend padding(Number top, Number right, Number bottom, Number left) {
        put("padding", top, right, bottom, left);
        return this;
    }
}
