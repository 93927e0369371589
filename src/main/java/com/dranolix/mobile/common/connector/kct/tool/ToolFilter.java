/*
 * Holds the criteria for a tool list (sort order, serial, limit and tool model) and renders sort
 * and serial as a query string. limit and toolModel do not enter getFilter, though equals compares
 * all four fields.
 */
package com.dranolix.mobile.common.connector.kct.tool;

import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

import java.util.Objects;

public class ToolFilter {

    /**
     * Defaults to serial order, so a fresh filter yields "?sort=serial".
     */
    private ToolSort sort = ToolSort.serial;
    private String serial = null;
    private Integer limit = null;
    private ToolModel toolModel = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ToolFilter that = (ToolFilter) o;
        return sort == that.sort &&
                Objects.equals(serial, that.serial) &&
                Objects.equals(limit, that.limit) &&
                Objects.equals(toolModel, that.toolModel);
    }

    public String getFilter() {
        // Relies on ToolSort.toString returning the sort text rather than the constant name, and
        // sort must not be null. With serial "AB12" and sort serial_DESC the result is
        // "?sort=serial DESC&serial=AB12", with both values inserted as they are.
        String result = "?sort=" + sort.toString();
        if (serial != null) {
            result += "&serial=" + serial;
        }
        return result;
    }

    public Integer getLimit() {
        return limit;
    }

    public String getSerial() {
        return serial;
    }

    public ToolSort getSort() {
        return sort;
    }

    public ToolModel getToolModel() {
        return toolModel;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSort(ToolSort sort) {
        this.sort = sort;
    }

    public void setToolModel(ToolModel toolModel) {
        this.toolModel = toolModel;
    }

    public enum ToolSort {
        serial("serial"),
        toolModelName("toolModelName"),
        serial_DESC("serial DESC"),
        updatedAt_DESC("updatedAt DESC"),
        createdAt("createdAt"),
        code("code");

        /**
         * The text sent as the sort value. Unlike the constant name, it may contain a space and
         * the word DESC.
         */
        private final String sort;

        ToolSort(String sort) {
            this.sort = sort;
        }

        public String getSort() {
            return sort;
        }

        @Override
        public String toString() {
            return getSort();
        }
    }
}
