// Stand-in for AnyChart's single-value data set (a gauge's data): keeps its values as "values".
package com.anychart.chart.common.dataentry;

import com.anychart.core.Base;

import java.util.Arrays;

public class SingleValueDataSet extends Base {
    public SingleValueDataSet(String[] values) {
        put("values", Arrays.asList(values));
    }
}
