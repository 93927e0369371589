// Stand-in for AnyChart's Cartesian3d chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Cartesian3d extends Chart {
    public Cartesian3d(String type) {
        super(type);
    }
}
