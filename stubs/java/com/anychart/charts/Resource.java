// Stand-in for AnyChart's Resource chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Resource extends Chart {
    public Resource(String type) {
        super(type);
    }
}
