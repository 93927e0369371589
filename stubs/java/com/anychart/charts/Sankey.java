// Stand-in for AnyChart's Sankey chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Sankey extends Chart {
    public Sankey(String type) {
        super(type);
    }
}
