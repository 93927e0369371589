/*
 * Selects statistics by field and, optionally, only those with a positive value; the field stays
 * settable so one filter can be reused across fields, while excludeZero is fixed at construction.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public class ToolPrecodingStatisticsFilter {

    private final boolean excludeZero;
    private ToolPrecodingStatisticsField field;

    public ToolPrecodingStatisticsFilter(ToolPrecodingStatisticsField field, boolean excludeZero) {
        this.field = field;
        this.excludeZero = excludeZero;
    }

    public ToolPrecodingStatisticsField getField() {
        return field;
    }

    public boolean isExcludeZero() {
        return excludeZero;
    }

    public void setField(ToolPrecodingStatisticsField field) {
        this.field = field;
    }

}
