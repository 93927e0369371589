// Stand-in for AnyChart's horizontal text alignments.
package com.anychart.graphics.vector.text;

public enum HAlign {
    CENTER
}
