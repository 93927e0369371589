// Stand-in for AnyChart's marker shapes.
package com.anychart.enums;

public enum MarkerType {
    CIRCLE
}
