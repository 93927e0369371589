// Stand-in for AnyChart's chart factories: each makes a chart of its return type that keeps the
// factory's name as its "type" (column() and vertical() both give a Cartesian); nothing is drawn.
package com.anychart;

import com.anychart.charts.*;

/**
 * Unlike AnyChart, whose factories build each chart through JavaScript for the chart view to
 * render, each call here only creates a new Java object holding the factory's name.
 */
public class AnyChart {
    public static Cartesian area() { return new Cartesian("area"); }
    public static Cartesian3d area3d() { return new Cartesian3d("area3d"); }
    public static Cartesian bar() { return new Cartesian("bar"); }
    public static Cartesian3d bar3d() { return new Cartesian3d("bar3d"); }
    public static Mekko barmekko() { return new Mekko("barmekko"); }
    public static Cartesian box() { return new Cartesian("box"); }
    public static Scatter bubble() { return new Scatter("bubble"); }
    public static Map bubbleMap() { return new Map("bubbleMap"); }
    public static Bullet bullet() { return new Bullet("bullet"); }
    public static Cartesian cartesian() { return new Cartesian("cartesian"); }
    public static Cartesian3d cartesian3d() { return new Cartesian3d("cartesian3d"); }
    public static Map choropleth() { return new Map("choropleth"); }
    public static CircularGauge circular() { return new CircularGauge("circular"); }
    public static CircularGauge circularGauge() { return new CircularGauge("circularGauge"); }
    public static Cartesian column() { return new Cartesian("column"); }
    public static Cartesian3d column3d() { return new Cartesian3d("column3d"); }
    public static Map connector() { return new Map("connector"); }
    public static Cartesian financial() { return new Cartesian("financial"); }
    public static Funnel funnel() { return new Funnel("funnel"); }
    public static Gantt ganttProject() { return new Gantt("ganttProject"); }
    public static Gantt ganttResource() { return new Gantt("ganttResource"); }
    public static HeatMap heatMap() { return new HeatMap("heatMap"); }
    public static Cartesian hilo() { return new Cartesian("hilo"); }
    public static LinearGauge led() { return new LinearGauge("led"); }
    public static Cartesian line() { return new Cartesian("line"); }
    public static Cartesian3d line3d() { return new Cartesian3d("line3d"); }
    public static LinearGauge linear() { return new LinearGauge("linear"); }
    public static Map map() { return new Map("map"); }
    public static Scatter marker() { return new Scatter("marker"); }
    public static Map markerMap() { return new Map("markerMap"); }
    public static Mekko mekko() { return new Mekko("mekko"); }
    public static Mekko mosaic() { return new Mekko("mosaic"); }
    public static Pareto pareto() { return new Pareto("pareto"); }
    public static Pert pert() { return new Pert("pert"); }
    public static Pie pie() { return new Pie("pie"); }
    public static Pie pie3d() { return new Pie("pie3d"); }
    public static Polar polar() { return new Polar("polar"); }
    public static Pyramid pyramid() { return new Pyramid("pyramid"); }
    public static Scatter quadrant() { return new Scatter("quadrant"); }
    public static Radar radar() { return new Radar("radar"); }
    public static Resource resource() { return new Resource("resource"); }
    public static Sankey sankey() { return new Sankey("sankey"); }
    public static Scatter scatter() { return new Scatter("scatter"); }
    public static Map seatMap() { return new Map("seatMap"); }
    public static Sparkline sparkline() { return new Sparkline("sparkline"); }
    public static Stock stock() { return new Stock("stock"); }
    public static Sunburst sunburst() { return new Sunburst("sunburst"); }
    public static TagCloud tagCloud() { return new TagCloud("tagCloud"); }
    public static LinearGauge tank() { return new LinearGauge("tank"); }
    public static LinearGauge thermometer() { return new LinearGauge("thermometer"); }
    public static TreeMap treeMap() { return new TreeMap("treeMap"); }
    public static Venn venn() { return new Venn("venn"); }
    public static Cartesian vertical() { return new Cartesian("vertical"); }
    public static Cartesian verticalArea() { return new Cartesian("verticalArea"); }
    public static Cartesian verticalLine() { return new Cartesian("verticalLine"); }
    public static Waterfall waterfall() { return new Waterfall("waterfall"); }
}
