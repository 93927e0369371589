// Stand-in for AnyChart's column series of a cartesian chart: keeps its data and settings; draws nothing.
package com.anychart.core.cartesian.series;

import com.anychart.core.SeriesBase;

public class Column extends SeriesBase {
    public Column(Object data) {
        super(data);
    }
}
