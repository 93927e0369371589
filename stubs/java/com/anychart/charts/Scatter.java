// Stand-in for AnyChart's Scatter chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Scatter extends Chart {
    public Scatter(String type) {
        super(type);
    }
}
