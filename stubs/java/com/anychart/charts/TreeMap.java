// Stand-in for AnyChart's TreeMap chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class TreeMap extends Chart {
    public TreeMap(String type) {
        super(type);
    }
}
