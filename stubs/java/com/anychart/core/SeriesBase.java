// Stand-in for AnyChart's series base: keeps the data a series was made from and its settings;
// draws nothing.
package com.anychart.core;

import com.anychart.core.ui.LabelsFactory;
import com.anychart.core.ui.Tooltip;

public class SeriesBase extends Base {
    /** data is the Mapping or DataEntry list the series was made from. */
    public SeriesBase(Object data) {
        put("data", data);
    }

    public LabelsFactory labels() { return part("labels", LabelsFactory::new); }
    public Tooltip tooltip() { return part("tooltip", Tooltip::new); }
    public StateSettings hovered() { return part("hovered", StateSettings::new); }
    public SeriesBase name(String name) { put("name", name); return this; }
    public SeriesBase stroke(String stroke) { put("stroke", stroke); return this; }
}
