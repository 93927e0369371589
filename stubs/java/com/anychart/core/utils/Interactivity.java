// Stand-in for AnyChart's chart interactivity: keeps the hover mode; reacts to nothing.
package com.anychart.core.utils;

import com.anychart.core.Base;
import com.anychart.enums.HoverMode;

public class Interactivity extends Base {
    public Interactivity hoverMode(HoverMode mode) { put("hoverMode", mode); return this; }
}
