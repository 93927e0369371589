// Stand-in for AnyChart's Mekko chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Mekko extends Chart {
    public Mekko(String type) {
        super(type);
    }
}
