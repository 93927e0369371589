// Stand-in for AnyChart's stroke type; callers only pass null (no stroke).
package com.anychart.graphics.vector;

public interface Stroke {
}
