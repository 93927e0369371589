// Stand-in for AnyChart's Pie chart: keeps its data and settings; draws nothing.
package com.anychart.charts;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.Chart;

import java.util.List;

public class Pie extends Chart {
    public Pie(String type) {
        super(type);
    }

    public void data(List<DataEntry> data) { put("data", data); }
}
