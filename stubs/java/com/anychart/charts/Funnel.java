// Stand-in for AnyChart's Funnel chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Funnel extends Chart {
    public Funnel(String type) {
        super(type);
    }
}
