// Stand-in for AnyChart's axis of a cartesian chart: keeps its title and labels; draws nothing.
package com.anychart.core.axes;

import com.anychart.core.Base;
import com.anychart.core.ui.LabelsFactory;

public class Linear extends Base {
    public LabelsFactory labels() { return part("labels", LabelsFactory::new); }
    public Linear title(String title) { put("title", title); return this; }
}
