/*
 * Names the chart kinds a StatisticPage can carry, each constant with a readable label.
 */
package com.dranolix.mobile.hub.gui.myproducts.statistic;

public enum StatisticEnum {
    PIE_CHART("Pie"),
    COLUMN_CHART_VERTICAL("Column Vertical"),
    COLUMN_CHART_HORIZONTAL("Column Horizontal"),
    LINE_CHART("Line"),
    CIRCULAR_GAUGE("Circular Gauge"),
    COUNTER_CHART("Counter");


    StatisticEnum(String str){

    }

}
