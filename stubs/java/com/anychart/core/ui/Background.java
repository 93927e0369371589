// Stand-in for AnyChart's chart background: keeps its fill; draws nothing.
package com.anychart.core.ui;

import com.anychart.core.Base;

public class Background extends Base {
    public Background fill(String color) { put("fill", color); return this; }
}
