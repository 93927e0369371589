// Stand-in for AnyChart's data set: keeps its data ("data") and makes mappings of it.
package com.anychart.data;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.Base;

import java.util.List;

public class Set extends Base {
    public static Set instantiate() {
        return new Set();
    }

    public void data(List<DataEntry> data) { put("data", data); }

    /** mapping is AnyChart's JSON form, e.g. "{ x: 'x', value: 'jumpLine' }". */
    public Mapping mapAs(String mapping) { return new Mapping(this, mapping); }
}
