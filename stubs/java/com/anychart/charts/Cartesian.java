// Stand-in for AnyChart's Cartesian chart: keeps its series (in the order added), axes, scale and
// settings; draws nothing.
package com.anychart.charts;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.Chart;
import com.anychart.core.SeriesBase;
import com.anychart.core.axes.Linear;
import com.anychart.core.cartesian.series.Bar;
import com.anychart.core.cartesian.series.Column;
import com.anychart.core.cartesian.series.JumpLine;
import com.anychart.core.cartesian.series.Line;
import com.anychart.core.ui.Crosshair;
import com.anychart.core.utils.Interactivity;
import com.anychart.data.Mapping;
import com.anychart.scales.ScatterBase;

import java.util.ArrayList;
import java.util.List;

public class Cartesian extends Chart {
    private final List<SeriesBase> series = new ArrayList<>();

    public Cartesian(String type) {
        super(type);
        put("series", series);
    }

    /**
     * Series are only stored in this Java list and handed back to the caller; unlike AnyChart,
     * where adding a series also plots it in the WebView, nothing here ever shows on screen.
     */
    private <T extends SeriesBase> T add(T s) {
        series.add(s);
        return s;
    }

    public Bar bar(Mapping data) { return add(new Bar(data)); }
    public JumpLine jumpLine(Mapping data) { return add(new JumpLine(data)); }
    public Line line(Mapping data) { return add(new Line(data)); }
    public Column column(List<DataEntry> data) { return add(new Column(data)); }

    public Linear xAxis(Number index) { return part("xAxis" + index.doubleValue(), Linear::new); }
    public Linear yAxis(Number index) { return part("yAxis" + index.doubleValue(), Linear::new); }
    public void xAxis(Boolean enabled) { put("xAxis", enabled); }
    public void yAxis(Boolean enabled) { put("yAxis", enabled); }
    public void labels(Boolean enabled) { labels().enabled(enabled); }
    public ScatterBase yScale() { return part("yScale", ScatterBase::new); }
    public Crosshair crosshair() { return part("crosshair", Crosshair::new); }
    public Interactivity interactivity() { return part("interactivity", Interactivity::new); }
}
