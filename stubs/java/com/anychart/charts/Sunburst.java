// Stand-in for AnyChart's Sunburst chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Sunburst extends Chart {
    public Sunburst(String type) {
        super(type);
    }
}
