// Stand-in for AnyChart's label and tooltip anchors.
package com.anychart.enums;

public enum Anchor {
    CENTER_BOTTOM, LEFT_CENTER, RIGHT_CENTER
}
