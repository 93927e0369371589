/*
 * Holds kol items plus crack and precoding periods and answers filtered queries over them. Kol
 * queries pass each item through checkFilter, which matches on field, family and type and can drop
 * empty values. count sums the matching integer values, and getKolStatistics collects the matching
 * items, filling a USE item with the total of the key counts. Crack and precoding queries sum one
 * field across every period, either as a plain int or as a new combined item with no month.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ToolStatistics {

    /**
     * The lists are public and replaceable through setters, so they may be null; the has* methods
     * return false in that case.
     */
    public List<ToolKolStatisticItem> kolStatistics = new ArrayList<>();
    public List<ToolCrackStatistics> crackStatistics = new ArrayList<>();
    public List<ToolPrecodingStatistics> precodingStatistics = new ArrayList<>();

    /**
     * A set field takes priority over family and type; family alone or type alone compares only
     * that attribute of the item's field.
     */
    private boolean checkFilter(ToolKolStatisticsFilter filter, ToolKolStatisticItem item) {
        boolean check = true;
        if (filter.getField() != null) {
            if (item.getField() == filter.getField()) {
                check = true;
            } else {
                check = false;
            }
        } else if (filter.getFamily() != null && filter.getType() == null) {
            if (filter.getFamily() == item.getField().getFamily()) {
                check = true;
            } else {
                check = false;
            }
        } else if (filter.getFamily() == null && filter.getType() != null) {
            if (filter.getType() == item.getField().getType()) {
                check = true;
            } else {
                check = false;
            }
        } else {
            // Both family and type must match; with neither set, this compares null against the
            // item's family and type.
            check = filter.getFamily() == item.getField().getFamily() & filter.getType() == item.getField().getType();
        }
        // a mismatch on a set criterion is final
        if (!check && (filter.getField() != null || filter.getFamily() != null || filter.getType() != null)) {
            return check;
        }

        // Reached on a match or when no criterion is set; check is reset to true, so only the
        // value test decides: composed-data filters need a non-null value and others a positive
        // integer.
        if (filter.isExcludeZero()) {
            check = true;
            if (filter.hasComposedData()) {
                if (item.getValue() == null) {
                    check = false;
                }
            } else {
                if (item.getIntegerValue() == null || item.getIntegerValue() <= 0) {
                    check = false;
                }
            }
        }

        return check;
    }

    /**
     * Only when exactly one item was collected and kol items exist is its integer value
     * overwritten with the summed non-zero counts of the five key types; counts 2, 0, 1, 3 and 4
     * give 10.
     */
    private List<ToolKolStatisticItem> updateUse(List<ToolKolStatisticItem> kolStatistics) {
        if (kolStatistics != null && kolStatistics.size() == 1 && hasKolStatistics()) {
            Integer cut = count(new ToolKolStatisticsFilter(null, null, ToolKolStatisticsType.KEY_CUT, true));
            // Each count is added to the previous subtotal, so acquire ends up holding the full
            // sum.
            Integer decode = cut + count(new ToolKolStatisticsFilter(null, null, ToolKolStatisticsType.KEY_DECODE, true));
            Integer read = decode + count(new ToolKolStatisticsFilter(null, null, ToolKolStatisticsType.KEY_READ, true));
            Integer match = read + count(new ToolKolStatisticsFilter(null, null, ToolKolStatisticsType.KEY_MATCH, true));
            Integer acquire = match + count(new ToolKolStatisticsFilter(null, null, ToolKolStatisticsType.KEY_ACQUIRE, true));

            ToolKolStatisticItem itemUse = kolStatistics.get(0);
            itemUse.setIntegerValue(acquire);
        }
        return kolStatistics;
    }

    /**
     * Returns null for a composed-data filter or when there are no kol items; otherwise it returns
     * the sum over matching items, which is 0 when none match.
     */
    public Integer count(ToolKolStatisticsFilter filter) {
        if (filter.hasComposedData()) {
            return null;
        } else if (hasKolStatistics()) {
            int total = 0;
            for (ToolKolStatisticItem item : getKolStatistics()) {
                if (checkFilter(filter, item)) {
                    total += item.getIntegerValue();
                }
            }
            return total;
        } else {
            return null;
        }
    }

    /**
     * Sums the field over every crack period, skipping periods where getValue gives null.
     */
    public int countCrack(ToolCrackFilter field) {
        int total = 0;
        for (ToolCrackStatistics statistics : getCrackStatistics()) {
            Integer value = statistics.getValue(field);
            if (value != null) {
                total = total + value;
            }
        }
        return total;
    }

    /**
     * Precoding periods holding 5, nothing and 3 for the field give 8.
     */
    public int countPrecoding(ToolPrecodingStatisticsFilter field) {
        int total = 0;
        for (ToolPrecodingStatistics statistics : getPrecodingStatistics()) {
            Integer value = statistics.getValue(field);
            if (value != null) {
                total = total + value;
            }
        }
        return total;
    }

    /**
     * Combines the matching item from each crack period into one item for the filter's field with
     * no month; returns null when no period matches.
     */
    public ToolCrackStatisticItem getCrackStatisticGroup(ToolCrackFilter filter) {
        ToolCrackStatisticItem total = null;
        if (getCrackStatistics() != null
                && getCrackStatistics().size() > 0) {
            for (ToolCrackStatistics statistics : getCrackStatistics()) {
                ToolCrackStatisticItem statistic = statistics.getStatistic(filter);
                if (statistic != null) {
                    if (total == null) {
                        // A fresh item is built instead of reusing the first match, so summing
                        // leaves the stored period items unchanged.
                        total = new ToolCrackStatisticItem(filter.getField(), null, statistic.getValue());
                    } else {
                        total.setValue(total.getValue() + statistic.getValue());
                    }
                }
            }
        }
        return total;
    }

    public List<ToolCrackStatisticItem> getCrackStatisticGroups(ToolCrackFilter filter) {
        List<ToolCrackStatisticItem> items = new ArrayList<>();
        for (ToolCrackStatisticsField field : ToolCrackStatisticsField.values()) {
            // This changes the caller's filter: after the loop its field is the last enum
            // constant.
            filter.setField(field);
            ToolCrackStatisticItem statistic = getCrackStatisticGroup(filter);
            if (statistic != null) {
                items.add(statistic);
            }
        }
        return items;
    }

    public List<ToolCrackStatistics> getCrackStatistics() {
        return crackStatistics;
    }

    /**
     * Returns the data of the first kol item that passes the filter, or null when the filter has
     * no composed data or nothing matches.
     */
    public Map<String, Integer> getData(ToolKolStatisticsFilter filter) {
        if (filter.hasComposedData()) {
            ToolKolStatisticItem target = null;
            for (ToolKolStatisticItem statistic : getKolStatistics()) {
                if (checkFilter(filter, statistic)) {
                    target = statistic;
                    break;
                }
            }
            return target != null ? target.getData(filter) : null;
        } else {
            return null;
        }
    }

    public List<ToolKolStatisticItem> getKolStatistics() {
        return kolStatistics;
    }

    public List<ToolKolStatisticItem> getKolStatistics(ToolKolStatisticsFilter filter) {
        List<ToolKolStatisticItem> totals = new ArrayList<>();
        for (ToolKolStatisticItem item : getKolStatistics()) {
            if (checkFilter(filter, item)) {
                totals.add(item);
            }
        }
        // For USE queries, a placeholder USE item with value "0" is added when nothing matched, so
        // updateUse has one item to fill.
        if (filter != null) {
            if (filter.getField() == ToolKolStatisticsField.USE
                    || filter.getFamily() == ToolKolStatisticsFamily.USE
                    || filter.getType() == ToolKolStatisticsType.USE) {
                if (totals.size() == 0) {
                    totals.add(new ToolKolStatisticItem(ToolKolStatisticsField.USE, "0"));
                }
                // A matched USE item is the stored object, so updateUse changes the stored value
                // too; with more than one match, the items are left unchanged.
                totals = updateUse(totals);
            }
        }
        return totals;
    }

    /**
     * Works like getCrackStatisticGroup over precoding periods; periods holding 4 and 6 give a new
     * item with 10 and no month.
     */
    public ToolPrecodingStatisticItem getPrecodingStatisticGroup(ToolPrecodingStatisticsFilter filter) {
        ToolPrecodingStatisticItem total = null;
        if (getPrecodingStatistics() != null
                && getPrecodingStatistics().size() > 0) {
            for (ToolPrecodingStatistics statistics : getPrecodingStatistics()) {
                ToolPrecodingStatisticItem statistic = statistics.getStatistic(filter);
                if (statistic != null) {
                    if (total == null) {
                        total = new ToolPrecodingStatisticItem(filter.getField(), null, statistic.getValue());
                    } else {
                        total.setValue(total.getValue() + statistic.getValue());
                    }
                }
            }
        }
        return total;
    }

    public List<ToolPrecodingStatisticItem> getPrecodingStatisticGroups(ToolPrecodingStatisticsFilter filter) {
        List<ToolPrecodingStatisticItem> items = new ArrayList<>();
        for (ToolPrecodingStatisticsField field : ToolPrecodingStatisticsField.values()) {
            // This changes the caller's filter as well, leaving it on the last field.
            filter.setField(field);
            ToolPrecodingStatisticItem statistic = getPrecodingStatisticGroup(filter);
            if (statistic != null) {
                items.add(statistic);
            }
        }
        return items;
    }

    public List<ToolPrecodingStatistics> getPrecodingStatistics() {
        return precodingStatistics;
    }

    public boolean hasCrackStatistics() {
        return crackStatistics != null
                && crackStatistics.size() > 0;
    }

    public boolean hasKolStatistics() {
        return kolStatistics != null
                && kolStatistics.size() > 0;
    }

    public boolean hasPrecodingStatistics() {
        return precodingStatistics != null
                && precodingStatistics.size() > 0;
    }

    public void setCrackStatistics(List<ToolCrackStatistics> crackStatistics) {
        this.crackStatistics = crackStatistics;
    }

    public void setKolStatistics(List<ToolKolStatisticItem> kolStatistics) {
        this.kolStatistics = kolStatistics;
    }

    /**
     * The list is stored as given, so later changes to the caller's list show up here.
     */
    public void setPrecodingStatistics(List<ToolPrecodingStatistics> precodingStatistics) {
        this.precodingStatistics = precodingStatistics;
    }

}
