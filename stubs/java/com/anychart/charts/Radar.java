// Stand-in for AnyChart's Radar chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Radar extends Chart {
    public Radar(String type) {
        super(type);
    }
}
