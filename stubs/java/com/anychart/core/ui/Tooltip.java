// Stand-in for AnyChart's tooltip: keeps its settings; shows nothing.
package com.anychart.core.ui;

import com.anychart.core.Base;
import com.anychart.enums.Anchor;
import com.anychart.enums.Position;
import com.anychart.enums.TooltipDisplayMode;
import com.anychart.enums.TooltipPositionMode;

public class Tooltip extends Base {
    public Tooltip displayMode(TooltipDisplayMode mode) { put("displayMode", mode); return this; }
    public Tooltip positionMode(TooltipPositionMode mode) { put("positionMode", mode); return this; }
    public Tooltip position(Position position) { put("position", position); return this; }
    public Tooltip position(String position) { put("position", position); return this; }
    public Tooltip anchor(Anchor anchor) { put("anchor", anchor); return this; }
    public Tooltip offsetX(Number offset) { put("offsetX", offset); return this; }
    public Tooltip offsetY(Number offset) { put("offsetY", offset); return this; }
    public Tooltip titleFormat(String format) { put("titleFormat", format); return this; }
    public Tooltip format(String format) { put("format", format); return this; }
    public Tooltip unionFormat(String format) { put("unionFormat", format); return this; }
}
