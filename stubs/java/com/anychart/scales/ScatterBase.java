// Stand-in for AnyChart's value scale: keeps its minimum and maximum; draws nothing.
package com.anychart.scales;

import com.anychart.core.Base;

public class ScatterBase extends Base {
    public ScatterBase minimum(Number minimum) { put("minimum", minimum); return this; }
    public ScatterBase maximum(Number maximum) { put("maximum", maximum); return this; }
}
