// Stand-in for AnyChart's axis of a circular gauge: keeps its scale, ticks, labels and settings;
// draws nothing.
package com.anychart.core.axes;

import com.anychart.core.Base;
import com.anychart.core.ui.LabelsFactory;
import com.anychart.graphics.vector.Fill;
import com.anychart.scales.ScatterBase;

public class Circular extends Base {
    public ScatterBase scale() { return part("scale", ScatterBase::new); }
    public LabelsFactory labels() { return part("labels", LabelsFactory::new); }
    public CircularTicks ticks() { return part("ticks", CircularTicks::new); }
    public CircularTicks minorTicks() { return part("minorTicks", CircularTicks::new); }

    /** settings is AnyChart's JSON form, e.g. "{ interval: 1 }". */
    public Circular ticks(String settings) { put("ticksSettings", settings); return this; }
    public Circular minorTicks(String settings) { put("minorTicksSettings", settings); return this; }
    public Circular radius(Number radius) { put("radius", radius); return this; }
    public Circular width(Number width) { put("width", width); return this; }
    public Circular fill(Fill fill) { put("fill", fill); return this; }
}
