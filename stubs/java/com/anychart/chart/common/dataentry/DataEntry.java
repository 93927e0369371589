// Stand-in for AnyChart's data entry: one data point, its values kept by key ("x", "value"...).
package com.anychart.chart.common.dataentry;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataEntry {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setValue(String key, Number value) { values.put(key, value); }
    public void setValue(String key, String value) { values.put(key, value); }

    /** Test read-back: the value kept under key, null if none. */
    public Object getValue(String key) { return values.get(key); }
}
