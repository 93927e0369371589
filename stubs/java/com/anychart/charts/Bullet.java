// Stand-in for AnyChart's Bullet chart: keeps the settings it is given; draws nothing.
package com.anychart.charts;

import com.anychart.core.Chart;

public class Bullet extends Chart {
    public Bullet(String type) {
        super(type);
    }
}
