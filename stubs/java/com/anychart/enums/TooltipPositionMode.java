// Stand-in for AnyChart's tooltip position modes.
package com.anychart.enums;

public enum TooltipPositionMode {
    POINT
}
