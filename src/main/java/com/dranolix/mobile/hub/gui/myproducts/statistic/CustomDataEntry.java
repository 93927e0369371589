package com.dranolix.mobile.hub.gui.myproducts.statistic;

import com.anychart.chart.common.dataentry.ValueDataEntry;

/**
 * Leaves both x and value unset, so subclasses must set them.
 */
public class CustomDataEntry extends ValueDataEntry {
    protected CustomDataEntry(){
        // both x and value start unset
        super((Number) null, (Number) null);
    }
}
