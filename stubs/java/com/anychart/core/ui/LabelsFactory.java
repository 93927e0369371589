// Stand-in for AnyChart's labels of a chart, series or axis: keeps their settings; draws nothing.
package com.anychart.core.ui;

import com.anychart.core.Base;

public class LabelsFactory extends Base {
    public LabelsFactory enabled(Boolean enabled) { put("enabled", enabled); return this; }
    public LabelsFactory position(String position) { put("position", position); return this; }
    public LabelsFactory format(String format) { put("format", format); return this; }
    public LabelsFactory padding(Number top, Number right, Number bottom, Number left) {
        put("padding", top, right, bottom, left);
        return this;
    }
}
