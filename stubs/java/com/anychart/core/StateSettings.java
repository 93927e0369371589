// Stand-in for AnyChart's state settings (a series' hovered look): keeps its markers; draws nothing.
package com.anychart.core;

import com.anychart.core.ui.MarkersFactory;

public class StateSettings extends Base {
    public MarkersFactory markers() { return part("markers", MarkersFactory::new); }
}
