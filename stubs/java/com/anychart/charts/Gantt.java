// Stand-in for AnyChart's Gantt chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Gantt extends Chart {
    public Gantt(String type) {
        super(type);
    }
}
