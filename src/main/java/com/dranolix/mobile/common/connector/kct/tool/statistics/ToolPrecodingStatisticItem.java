/*
 * Holds one counted value for a single field and month; the field is fixed at construction, while
 * month and value stay writable so that aggregating code can add to the value in place.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public class ToolPrecodingStatisticItem {

    private final ToolPrecodingStatisticsField field;
    private String month;
    /**
     * The zero default is always replaced by the constructor argument, so the value is null if a
     * caller passes null.
     */
    private Integer value = 0;

    public ToolPrecodingStatisticItem(ToolPrecodingStatisticsField field, String month, Integer value) {
        this.field = field;
        this.month = month;
        this.value = value;
    }

    public ToolPrecodingStatisticsField getField() {
        return field;
    }

    public String getMonth() {
        return month;
    }

    public Integer getValue() {
        return value;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

}
