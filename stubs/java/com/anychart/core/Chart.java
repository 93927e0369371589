// Stand-in for AnyChart's chart base: keeps its type (the AnyChart factory's name) and the settings
// shared by the chart types; draws nothing.
package com.anychart.core;

import com.anychart.chart.common.listener.ListenersInterface;
import com.anychart.core.ui.Background;
import com.anychart.core.ui.ChartCredits;
import com.anychart.core.ui.LabelsFactory;
import com.anychart.core.ui.Legend;
import com.anychart.core.ui.Title;
import com.anychart.core.ui.Tooltip;

public class Chart extends Base {
    public Chart(String type) {
        put("type", type);
    }

    public ChartCredits credits() { return part("credits", ChartCredits::new); }
    public Title title() { return part("title", Title::new); }
    public Legend legend() { return part("legend", Legend::new); }
    public Background background() { return part("background", Background::new); }
    public Tooltip tooltip() { return part("tooltip", Tooltip::new); }
    public LabelsFactory labels() { return part("labels", LabelsFactory::new); }

    public Chart title(String text) { title().text(text); return this; }
    public Chart animation(Boolean enabled) { put("animation", enabled); return this; }
    public Chart padding(Number top, Number right, Number bottom, Number left) {
        put("padding", top, right, bottom, left);
        return this;
    }
    public Chart margin(Number top, Number right, Number bottom, Number left) {
        put("margin", top, right, bottom, left);
        return this;
    }
    public void container(String id) { put("container", id); }
    /**
     * The listener is only kept under onClick and is never called here, while AnyChart calls it
     * when a chart point is clicked.
     */
    public void setOnClickListener(ListenersInterface.OnClickListener listener) { put("onClick", listener); }
}
