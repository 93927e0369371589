// Stand-in for AnyChart's solid fill: keeps its color and opacity.
package com.anychart.graphics.vector;

import com.anychart.core.Base;

public class SolidFill extends Base implements Fill {
    public SolidFill(String color, Number opacity) {
        put("color", color);
        put("opacity", opacity);
    }
}
