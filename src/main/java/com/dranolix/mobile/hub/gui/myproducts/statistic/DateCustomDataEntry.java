/*
 * Builds chart data points: one x label with several numeric values stored under named keys.
 */
package com.dranolix.mobile.hub.gui.myproducts.statistic;

import com.anychart.chart.common.dataentry.ValueDataEntry;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolCrackStatisticItem;

import java.util.List;

public class DateCustomDataEntry extends ValueDataEntry {


    public DateCustomDataEntry(String x, Number value, Number value2,Number value3,Number value4,Number value5) {
        super(x, value);
        setValue("value2", value2);
        setValue("value3",value3);
        setValue("value4", value4);
        setValue("value5", value5);
    }


    /**
     * Item 0 becomes 'value' and item i becomes 'value'+i, so three items give value, value1 and
     * value2. The list must not be empty.
     */
    public DateCustomDataEntry(String x, List<ToolCrackStatisticItem> dataList) {
        super(x, dataList.get(0).getValue());
        for(int i = 1; i<dataList.size(); i++){
            setValue("value"+i, dataList.get(i).getValue());
        }
    }
}
