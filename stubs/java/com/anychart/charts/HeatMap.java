// Stand-in for AnyChart's HeatMap chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class HeatMap extends Chart {
    public HeatMap(String type) {
        super(type);
    }
}
