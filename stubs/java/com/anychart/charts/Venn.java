// Stand-in for AnyChart's Venn chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Venn extends Chart {
    public Venn(String type) {
        super(type);
    }
}
