// Stand-in for AnyChart's line series of a cartesian chart: keeps its data and settings; draws nothing.
package com.anychart.core.cartesian.series;

import com.anychart.core.SeriesBase;

public class Line extends SeriesBase {
    public Line(Object data) {
        super(data);
    }
}
