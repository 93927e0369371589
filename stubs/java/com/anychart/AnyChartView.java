// Stand-in for AnyChart's chart view: an inflatable view that holds the chart set on it; draws
// nothing (the real one renders the chart in a WebView).
package com.anychart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anychart.core.Chart;

public class AnyChartView extends FrameLayout {
    private Chart chart;

    public AnyChartView(Context context) {
        super(context);
    }

    public AnyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is drawn, so there is nothing for the key to unlock. */
    public void setLicenceKey(String key) {
    }

    public void setChart(Chart chart) {
        this.chart = chart;
    }

    /** Test read-back: the chart last set, null if none. */
    public Chart getChart() {
        return chart;
    }
}
