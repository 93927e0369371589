// Stand-in for AnyChart's tooltip positions.
package com.anychart.enums;

public enum Position {
    CENTER_BOTTOM
}
