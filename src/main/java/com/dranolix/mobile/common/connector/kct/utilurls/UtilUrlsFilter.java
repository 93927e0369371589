/*
 * Holds query options for fetching util URLs and renders them as a query string through getFilter.
 * Sort defaults to id and is always emitted. Limit, lang, group and code are appended only when
 * non-null, in that fixed order. UtilUrlsSort maps each constant to the text that is sent, and
 * equals compares all five fields.
 */
package com.dranolix.mobile.common.connector.kct.utilurls;

import java.util.Objects;

public class UtilUrlsFilter {
    public static final String LANG_DEFAULT = "en";
    private UtilUrlsSort sort;
    private Integer limit;
    private String lang;
    private String group;
    private String code;

    public UtilUrlsFilter() {
        this.sort = UtilUrlsSort.id;
        this.limit = null;
        this.lang = null;
        this.group = null;
        this.code = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UtilUrlsFilter that = (UtilUrlsFilter) o;
        return sort == that.sort &&
                Objects.equals(limit, that.limit) &&
                Objects.equals(lang, that.lang) &&
                Objects.equals(group, that.group) &&
                Objects.equals(code, that.code);
    }

    public String getCode() {
        return code;
    }

    public String getFilter() {
        // Sort must not be null, because toString on it would throw; it is emitted through
        // UtilUrlsSort.toString, so updatedAt_DESC sends "updatedAt DESC".
        String filter = "?sort=" + sort.toString();
        if (limit != null)
            filter += "&limit=" + limit;
        if (lang != null)
            filter += "&lang=" + lang.toLowerCase();
        if (group != null)
            filter += "&group=" + group;
        if (code != null)
            filter += "&code=" + code;

        return filter;
    }

    public String getGroup() {
        return group;
    }

    public String getLang() {
        return lang;
    }

    public Integer getLimit() {
        return limit;
    }

    public UtilUrlsSort getSort() {
        return sort;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setSort(UtilUrlsSort sort) {
        this.sort = sort;
    }

    /**
     * Each constant carries the text that getFilter emits; a constant whose name ends in _DESC
     * renders as the field name followed by " DESC".
     */
    public enum UtilUrlsSort {
        id("id"),
        group("group"),
        name("name"),
        lang("lang"),
        group_DESC("group DESC"),
        code_DESC("code DESC"),
        updatedAt_DESC("updatedAt DESC"),
        createdAt("createdAt"),
        serial_DESC("serial DESC");

        private final String sort;

        UtilUrlsSort(String sort) {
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
