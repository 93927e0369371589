// Stand-in for AnyChart's bar series of a cartesian chart: keeps its data and settings; draws nothing.
package com.anychart.core.cartesian.series;

import com.anychart.core.SeriesBase;

public class Bar extends SeriesBase {
    public Bar(Object data) {
        super(data);
    }
}
