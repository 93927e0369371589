// Stand-in for AnyChart's Waterfall chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Waterfall extends Chart {
    public Waterfall(String type) {
        super(type);
    }
}
