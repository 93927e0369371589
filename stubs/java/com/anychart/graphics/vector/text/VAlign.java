// Stand-in for AnyChart's vertical text alignments.
package com.anychart.graphics.vector.text;

public enum VAlign {
    MIDDLE
}
