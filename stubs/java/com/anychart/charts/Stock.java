// Stand-in for AnyChart's Stock chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Stock extends Chart {
    public Stock(String type) {
        super(type);
    }
}
