// Stand-in for AnyChart's crosshair: keeps its settings; draws nothing.
package com.anychart.core.ui;

import com.anychart.core.Base;
import com.anychart.graphics.vector.Stroke;

public class Crosshair extends Base {
    public Crosshair enabled(Boolean enabled) { put("enabled", enabled); return this; }
    public Crosshair yLabel(Boolean enabled) { put("yLabel", enabled); return this; }

    public Crosshair yStroke(Stroke stroke, Number thickness, String dashpattern, String lineJoin, String lineCap) {
        put("yStroke", stroke, thickness, dashpattern, lineJoin, lineCap);
        return this;
    }
}
