/*
 * Groups precoding counts for one period, given as year, month and day strings. addStatistic keeps
 * at most one item per field, summing into an existing item or appending a new one. getStatistic
 * and getValue read items back through a filter. New items copy the month at creation, so setMonth
 * must come first for the item to carry it.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import java.util.ArrayList;
import java.util.List;

public class ToolPrecodingStatistics {

    private String day;
    private String month;
    private List<ToolPrecodingStatisticItem> statistics = new ArrayList<>();
    private String year;

    public void addStatistic(ToolPrecodingStatisticsField field, Integer value) {
        // A null value counts as zero, so a new item starts at 0 rather than null.
        if (value == null) {
            value = 0;
        }
        // excludeZero is false here, so an existing item holding 0 is still found and summed into
        // rather than duplicated; adding 3 and then 4 for one field gives one item holding 7.
        ToolPrecodingStatisticItem statistic = getStatistic(new ToolPrecodingStatisticsFilter(field, false));
        if (statistic != null) {
            Integer currentValue = statistic.getValue();
            statistic.setValue(currentValue + value);
        } else {
            ToolPrecodingStatisticItem item = new ToolPrecodingStatisticItem(field, this.month, value);
            getStatistics().add(item);
        }
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public ToolPrecodingStatisticItem getStatistic(ToolPrecodingStatisticsFilter filter) {
        if (filter != null
                && filter.getField() != null
                && getStatistics() != null
                && getStatistics().size() > 0) {
            for (ToolPrecodingStatisticItem item : getStatistics()) {
                // Enum fields compare by identity; with excludeZero set, an item at 0 or below is
                // passed over and the search goes on to later items.
                if (item.getField() == filter.getField()
                        && (!filter.isExcludeZero() || item.getValue() > 0)) {
                    return item;
                }
            }
        }
        return null;
    }

    public List<ToolPrecodingStatisticItem> getStatistics() {
        return statistics;
    }

    /**
     * Returns null rather than 0 when nothing matches, so callers that sum must skip null.
     */
    public Integer getValue(ToolPrecodingStatisticsFilter filter) {
        ToolPrecodingStatisticItem statistic = getStatistic(filter);
        if (statistic != null) {
            return statistic.getValue();
        } else {
            return null;
        }
    }

    public String getYear() {
        return year;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }

}
