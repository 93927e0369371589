// Stand-in for AnyChart's hover modes.
package com.anychart.enums;

public enum HoverMode {
    BY_X
}
