// Stand-in for AnyChart's ticks of a circular axis: keeps whether they show; draws nothing.
package com.anychart.core.axes;

import com.anychart.core.Base;

public class CircularTicks extends Base {
    public CircularTicks enabled(Boolean enabled) { put("enabled", enabled); return this; }
}
