// Stand-in for AnyChart's bar pointer (a ring) of a circular gauge: keeps its settings; draws nothing.
package com.anychart.core.gauge.pointers;

import com.anychart.core.Base;
import com.anychart.graphics.vector.Fill;
import com.anychart.graphics.vector.Stroke;

public class Bar extends Base {
    public Bar dataIndex(Number index) { put("dataIndex", index); return this; }
    public Bar radius(Number radius) { put("radius", radius); return this; }
    public Bar width(Number width) { put("width", width); return this; }
    public Bar fill(Fill fill) { put("fill", fill); return this; }
    public Bar stroke(Stroke stroke) { put("stroke", stroke); return this; }
    public Bar stroke(String stroke) { put("stroke", stroke); return this; }
    public Bar zIndex(Number zIndex) { put("zIndex", zIndex); return this; }
}
