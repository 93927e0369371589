// Stand-in for AnyChart's series markers: keeps their settings; draws nothing.
package com.anychart.core.ui;

import com.anychart.core.Base;
import com.anychart.enums.MarkerType;

public class MarkersFactory extends Base {
    public MarkersFactory enabled(Boolean enabled) { put("enabled", enabled); return this; }
    public MarkersFactory type(MarkerType type) { put("type", type); return this; }
    public MarkersFactory size(Number size) { put("size", size); return this; }
}
