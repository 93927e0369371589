// Stand-in for AnyChart's element base: a chart element (chart, axis, series, label...) keeps each
// setting and sub-element it is given by name, so they can be read back; no JavaScript, no drawing.
package com.anychart.core;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class Base {
    private final Map<String, Object> settings = new LinkedHashMap<>();

    /** Keeps one value as it is and several as a list; a later call replaces an earlier one. */
    protected void put(String name, Object... values) {
        settings.put(name, values.length == 1 ? values[0] : Arrays.asList(values));
    }

    /** The sub-element kept under name, made on first use (legend(), yAxis(0), label(1d)...). */
    @SuppressWarnings("unchecked")
    protected <T extends Base> T part(String name, Supplier<T> make) {
        return (T) settings.computeIfAbsent(name, k -> make.get());
    }

    /** Test read-back: the value, list of values or sub-element kept under name, null if none. */
    public Object get(String name) {
        return settings.get(name);
    }
}
