// Stand-in for AnyChart's Pert chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Pert extends Chart {
    public Pert(String type) {
        super(type);
    }
}
