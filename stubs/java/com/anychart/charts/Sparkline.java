// Stand-in for AnyChart's Sparkline chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Sparkline extends Chart {
    public Sparkline(String type) {
        super(type);
    }
}
