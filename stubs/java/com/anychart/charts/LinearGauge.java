// Stand-in for AnyChart's LinearGauge chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class LinearGauge extends Chart {
    public LinearGauge(String type) {
        super(type);
    }
}
