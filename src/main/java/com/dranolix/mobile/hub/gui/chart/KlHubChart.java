/*
 * Builds AnyChart charts whose credits are all configured the same way. Each public static factory
 * creates its chart through the AnyChart method of the same name. It then hands the chart to the
 * private adapt overload that matches the chart's static type. That overload sets the credits'
 * enabled flag, text and link from the constants and returns the same object. The settings apply
 * only when a chart is created through KlHubChart: a call written as AnyChart.pie() resolves to
 * the library method and never reaches adapt.
 */
package com.dranolix.mobile.hub.gui.chart;

import com.anychart.AnyChart;
import com.anychart.charts.Bullet;
import com.anychart.charts.Cartesian;
import com.anychart.charts.Cartesian3d;
import com.anychart.charts.CircularGauge;
import com.anychart.charts.Funnel;
import com.anychart.charts.Gantt;
import com.anychart.charts.HeatMap;
import com.anychart.charts.LinearGauge;
import com.anychart.charts.Map;
import com.anychart.charts.Mekko;
import com.anychart.charts.Pareto;
import com.anychart.charts.Pert;
import com.anychart.charts.Pie;
import com.anychart.charts.Polar;
import com.anychart.charts.Pyramid;
import com.anychart.charts.Radar;
import com.anychart.charts.Resource;
import com.anychart.charts.Sankey;
import com.anychart.charts.Scatter;
import com.anychart.charts.Sparkline;
import com.anychart.charts.Stock;
import com.anychart.charts.Sunburst;
import com.anychart.charts.TagCloud;
import com.anychart.charts.TreeMap;
import com.anychart.charts.Venn;
import com.anychart.charts.Waterfall;

/**
 * Extends AnyChart so that its static factories hide the library's ones under the same names; it
 * holds no instance state.
 */
public class KlHubChart extends AnyChart {
    private static final String logoSrc = "https://vendor.example/images/app/logo.png";
    /**
     * Set as the credits text on each chart built here.
     */
    private static final String company = "Example Company S.p.a.";
    /**
     * Set as the link target of the credits on each chart built here.
     */
    private static final String url = "https://vendor.example/it";
    /**
     * With this false, every chart built here has its credits turned off; the text and link are
     * still set, so switching the flag to true is enough to show them.
     */
    private static final boolean creditsEnabled = false;

    /**
     * Each adapt overload makes the same three credits calls and returns its argument. This lets a
     * factory create and configure a chart in a single return statement. The compiler picks the
     * overload from the factory's declared return type.
     */
    private static Bullet adapt(Bullet b) {
        b.credits().enabled(creditsEnabled);
        b.credits().text(company);
        b.credits().url(url);

        return b;
    }

    /**
     * Serves area3d, bar3d, cartesian3d, column3d and line3d, which all return Cartesian3d.
     */
    private static Cartesian3d adapt(Cartesian3d c) {
        c.credits().enabled(creditsEnabled);
        c.credits().text(company);
        c.credits().url(url);

        return c;
    }

    /**
     * Serves area, bar, box, cartesian, column, financial, hilo, line, vertical, verticalArea and
     * verticalLine, which all return Cartesian.
     */
    private static Cartesian adapt(Cartesian c) {
        c.credits().enabled(creditsEnabled);
        c.credits().text(company);
        c.credits().url(url);

        return c;
    }

    /**
     * Used by both circular and circularGauge, since both return CircularGauge.
     */
    private static CircularGauge adapt(CircularGauge cg) {
        cg.credits().enabled(creditsEnabled);
        cg.credits().text(company);
        cg.credits().url(url);

        return cg;
    }

    private static Funnel adapt(Funnel f) {
        f.credits().enabled(creditsEnabled);
        f.credits().text(company);
        f.credits().url(url);

        return f;
    }

    /**
     * Shared by ganttProject and ganttResource, so both variants get identical credits.
     */
    private static Gantt adapt(Gantt g) {
        g.credits().enabled(creditsEnabled);
        g.credits().text(company);
        g.credits().url(url);

        return g;
    }

    private static HeatMap adapt(HeatMap hm) {
        hm.credits().enabled(creditsEnabled);
        hm.credits().text(company);
        hm.credits().url(url);

        return hm;
    }

    /**
     * Used by led, linear, tank and thermometer, which all return LinearGauge.
     */
    private static LinearGauge adapt(LinearGauge lg) {
        lg.credits().enabled(creditsEnabled);
        lg.credits().text(company);
        lg.credits().url(url);

        return lg;
    }

    /**
     * Map here is the chart type imported from com.anychart.charts, not java.util.Map. It serves
     * bubbleMap, choropleth, connector, map, markerMap and seatMap.
     */
    private static Map adapt(Map m) {
        m.credits().enabled(creditsEnabled);
        m.credits().text(company);
        m.credits().url(url);

        return m;
    }

    /**
     * Shared by barmekko, mekko and mosaic.
     */
    private static Mekko adapt(Mekko m) {
        m.credits().enabled(creditsEnabled);
        m.credits().text(company);
        m.credits().url(url);

        return m;
    }

    private static Pareto adapt(Pareto p) {
        p.credits().enabled(creditsEnabled);
        p.credits().text(company);
        p.credits().url(url);

        return p;
    }

    private static Pert adapt(Pert p) {
        p.credits().enabled(creditsEnabled);
        p.credits().text(company);
        p.credits().url(url);

        return p;
    }

    private static Pie adapt(Pie p) {
        p.credits().enabled(creditsEnabled);
        p.credits().text(company);
        p.credits().url(url);

        return p;
    }

    private static Polar adapt(Polar p) {
        p.credits().enabled(creditsEnabled);
        p.credits().text(company);
        p.credits().url(url);

        return p;
    }

    private static Pyramid adapt(Pyramid p) {
        p.credits().enabled(creditsEnabled);
        p.credits().text(company);
        p.credits().url(url);

        return p;
    }

    private static Radar adapt(Radar r) {
        r.credits().enabled(creditsEnabled);
        r.credits().text(company);
        r.credits().url(url);

        return r;
    }

    private static Resource adapt(Resource r) {
        r.credits().enabled(creditsEnabled);
        r.credits().text(company);
        r.credits().url(url);

        return r;
    }

    private static Sankey adapt(Sankey s) {
        s.credits().enabled(creditsEnabled);
        s.credits().text(company);
        s.credits().url(url);

        return s;
    }

    /**
     * Shared by bubble, marker, quadrant and scatter, which all return Scatter.
     */
    private static Scatter adapt(Scatter s) {
        s.credits().enabled(creditsEnabled);
        s.credits().text(company);
        s.credits().url(url);

        return s;
    }

    private static Sparkline adapt(Sparkline s) {
        s.credits().enabled(creditsEnabled);
        s.credits().text(company);
        s.credits().url(url);

        return s;
    }

    private static Stock adapt(Stock s) {
        s.credits().enabled(creditsEnabled);
        s.credits().text(company);
        s.credits().url(url);

        return s;
    }

    private static Sunburst adapt(Sunburst s) {
        s.credits().enabled(creditsEnabled);
        s.credits().text(company);
        s.credits().url(url);

        return s;
    }

    private static TagCloud adapt(TagCloud t) {
        t.credits().enabled(creditsEnabled);
        t.credits().text(company);
        t.credits().url(url);

        return t;
    }

    /**
     * TreeMap here is the imported AnyChart chart type, not java.util.TreeMap.
     */
    private static TreeMap adapt(TreeMap t) {
        t.credits().enabled(creditsEnabled);
        t.credits().text(company);
        t.credits().url(url);

        return t;
    }

    private static Venn adapt(Venn v) {
        v.credits().enabled(creditsEnabled);
        v.credits().text(company);
        v.credits().url(url);

        return v;
    }

    private static Waterfall adapt(Waterfall w) {
        w.credits().enabled(creditsEnabled);
        w.credits().text(company);
        w.credits().url(url);

        return w;
    }


    /**
     * The overload is fixed at compile time from the declared return type of AnyChart.area(),
     * which is Cartesian. A factory whose library call returns a type with no adapt overload in
     * this class would not compile.
     */
    public static Cartesian area() {
        return KlHubChart.adapt(AnyChart.area());
    }

    public static Cartesian3d area3d() {
        return KlHubChart.adapt(AnyChart.area3d());
    }

    public static Cartesian bar() {
        return KlHubChart.adapt(AnyChart.bar());
    }

    public static Cartesian3d bar3d() {
        return KlHubChart.adapt(AnyChart.bar3d());
    }

    public static Mekko barmekko() {
        return KlHubChart.adapt(AnyChart.barmekko());
    }

    public static Cartesian box() {
        return KlHubChart.adapt(AnyChart.box());
    }

    public static Scatter bubble() {
        return KlHubChart.adapt(AnyChart.bubble());
    }

    public static Map bubbleMap() {
        return KlHubChart.adapt(AnyChart.bubbleMap());
    }

    public static Bullet bullet() {
        return KlHubChart.adapt(AnyChart.bullet());
    }

    public static Cartesian cartesian() {
        return KlHubChart.adapt(AnyChart.cartesian());
    }

    public static Cartesian3d cartesian3d() {
        return KlHubChart.adapt(AnyChart.cartesian3d());
    }

    public static Map choropleth() {
        return KlHubChart.adapt(AnyChart.choropleth());
    }

    public static CircularGauge circular() {
        return KlHubChart.adapt(AnyChart.circular());
    }

    public static CircularGauge circularGauge() {
        return KlHubChart.adapt(AnyChart.circularGauge());
    }

    public static Cartesian column() {
        return KlHubChart.adapt(AnyChart.column());
    }

    public static Cartesian3d column3d() {
        return KlHubChart.adapt(AnyChart.column3d());
    }

    public static Map connector() {
        return KlHubChart.adapt(AnyChart.connector());
    }

    public static Cartesian financial() {
        return KlHubChart.adapt(AnyChart.financial());
    }

    public static Funnel funnel() {
        return KlHubChart.adapt(AnyChart.funnel());
    }

    public static Gantt ganttProject() {
        return KlHubChart.adapt(AnyChart.ganttProject());
    }

    public static Gantt ganttResource() {
        return KlHubChart.adapt(AnyChart.ganttResource());
    }

    public static HeatMap heatMap() {
        return KlHubChart.adapt(AnyChart.heatMap());
    }

    public static Cartesian hilo() {
        return KlHubChart.adapt(AnyChart.hilo());
    }

    public static LinearGauge led() {
        return KlHubChart.adapt(AnyChart.led());
    }

    public static Cartesian line() {
        return KlHubChart.adapt(AnyChart.line());
    }

    public static Cartesian3d line3d() {
        return KlHubChart.adapt(AnyChart.line3d());
    }

    public static LinearGauge linear() {
        return KlHubChart.adapt(AnyChart.linear());
    }

    public static Map map() {
        return KlHubChart.adapt(AnyChart.map());
    }

    public static Scatter marker() {
        return KlHubChart.adapt(AnyChart.marker());
    }

    public static Map markerMap() {
        return KlHubChart.adapt(AnyChart.markerMap());
    }

    public static Mekko mekko() {
        return KlHubChart.adapt(AnyChart.mekko());
    }

    public static Mekko mosaic() {
        return KlHubChart.adapt(AnyChart.mosaic());
    }

    public static Pareto pareto() {
        return KlHubChart.adapt(AnyChart.pareto());
    }

    public static Pert pert() {
        return KlHubChart.adapt(AnyChart.pert());
    }

    public static Pie pie() {
        return KlHubChart.adapt(AnyChart.pie());
    }

    /**
     * Goes through adapt(Pie) rather than a 3D overload, because AnyChart.pie3d() is declared to
     * return Pie.
     */
    public static Pie pie3d() {
        return KlHubChart.adapt(AnyChart.pie3d());
    }

    public static Polar polar() {
        return KlHubChart.adapt(AnyChart.polar());
    }

    public static Pyramid pyramid() {
        return KlHubChart.adapt(AnyChart.pyramid());
    }

    public static Scatter quadrant() {
        return KlHubChart.adapt(AnyChart.quadrant());
    }

    public static Radar radar() {
        return KlHubChart.adapt(AnyChart.radar());
    }

    public static Resource resource() {
        return KlHubChart.adapt(AnyChart.resource());
    }

    public static Sankey sankey() {
        return KlHubChart.adapt(AnyChart.sankey());
    }

    public static Scatter scatter() {
        return KlHubChart.adapt(AnyChart.scatter());
    }

    public static Map seatMap() {
        return KlHubChart.adapt(AnyChart.seatMap());
    }

    public static Sparkline sparkline() {
        return KlHubChart.adapt(AnyChart.sparkline());
    }

    public static Stock stock() {
        return KlHubChart.adapt(AnyChart.stock());
    }

    public static Sunburst sunburst() {
        return KlHubChart.adapt(AnyChart.sunburst());
    }

    public static TagCloud tagCloud() {
        return KlHubChart.adapt(AnyChart.tagCloud());
    }

    public static LinearGauge tank() {
        return KlHubChart.adapt(AnyChart.tank());
    }

    public static LinearGauge thermometer() {
        return KlHubChart.adapt(AnyChart.thermometer());
    }

    public static TreeMap treeMap() {
        return KlHubChart.adapt(AnyChart.treeMap());
    }

    public static Venn venn() {
        return KlHubChart.adapt(AnyChart.venn());
    }

    public static Cartesian vertical() {
        return KlHubChart.adapt(AnyChart.vertical());
    }

    public static Cartesian verticalArea() {
        return KlHubChart.adapt(AnyChart.verticalArea());
    }

    public static Cartesian verticalLine() {
        return KlHubChart.adapt(AnyChart.verticalLine());
    }

    /**
     * adapt reads only the static final constants, so the factories keep no state of their own
     * between calls.
     */
    public static Waterfall waterfall() {
        return KlHubChart.adapt(AnyChart.waterfall());
    }
}
