// Stand-in for AnyChart's Map chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Map extends Chart {
    public Map(String type) {
        super(type);
    }
}
