// Stand-in for AnyChart's legend item layouts.
package com.anychart.enums;

public enum LegendLayout {
    HORIZONTAL_EXPANDABLE
}
