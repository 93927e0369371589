// Stand-in for AnyChart's legend alignments.
package com.anychart.enums;

public enum Align {
    LEFT
}
