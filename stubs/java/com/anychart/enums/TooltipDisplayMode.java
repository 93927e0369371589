// Stand-in for AnyChart's tooltip display modes.
package com.anychart.enums;

public enum TooltipDisplayMode {
    UNION
}
