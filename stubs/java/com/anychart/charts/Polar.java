// Stand-in for AnyChart's Polar chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Polar extends Chart {
    public Polar(String type) {
        super(type);
    }
}
