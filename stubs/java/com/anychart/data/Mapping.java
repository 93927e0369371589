// Stand-in for AnyChart's data mapping: keeps its set ("set") and its field mapping ("mapping").
package com.anychart.data;

import com.anychart.core.Base;

public class Mapping extends Base {
    Mapping(Set set, String mapping) {
        put("set", set);
        put("mapping", mapping);
    }
}
