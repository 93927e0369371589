// Stand-in for AnyChart's TagCloud chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class TagCloud extends Chart {
    public TagCloud(String type) {
        super(type);
    }
}
