// Stand-in for AnyChart's CircularGauge chart: keeps its data, axes, labels, bar pointers and
// settings; draws nothing.
package com.anychart.charts;

import com.anychart.chart.common.dataentry.SingleValueDataSet;
import com.anychart.core.Chart;
import com.anychart.core.axes.Circular;
import com.anychart.core.gauge.pointers.Bar;
import com.anychart.core.ui.CircularLabel;
import com.anychart.graphics.vector.Stroke;

public class CircularGauge extends Chart {
    public CircularGauge(String type) {
        super(type);
    }

    public void data(SingleValueDataSet data) { put("data", data); }
    public CircularGauge fill(String color) { put("fill", color); return this; }
    public CircularGauge stroke(Stroke stroke) { put("stroke", stroke); return this; }
    public CircularGauge startAngle(Number angle) { put("startAngle", angle); return this; }
    public CircularGauge sweepAngle(Number angle) { put("sweepAngle", angle); return this; }

    /** Kept by index (as a double): asking again for an index gives the same axis, label or bar. */
    public Circular axis(Number index) { return part("axis" + index.doubleValue(), Circular::new); }
    public CircularLabel label(Number index) { return part("label" + index.doubleValue(), CircularLabel::new); }
    public Bar bar(Number index) { return part("bar" + index.doubleValue(), Bar::new); }
}
