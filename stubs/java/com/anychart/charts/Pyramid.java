// Stand-in for AnyChart's Pyramid chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Pyramid extends Chart {
    public Pyramid(String type) {
        super(type);
    }
}
