// Stand-in for AnyChart's jump line series of a cartesian chart: keeps its data and settings; draws nothing.
package com.anychart.core.cartesian.series;

import com.anychart.core.SeriesBase;

public class JumpLine extends SeriesBase {
    public JumpLine(Object data) {
        super(data);
    }
}
