// Stand-in for AnyChart's Pareto chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Pareto extends Chart {
    public Pareto(String type) {
        super(type);
    }
}
