/*
 * Holds criteria for a feature group query and renders them into a query string; only the sort and
 * code reach that string, while id and visible are just stored.
 */
package com.dranolix.mobile.common.connector.kct.feature;

import java.util.Objects;

public class FeatureGroupFilter {

    public enum FeatureGroupSort {
        id,
        code;
    }

    /**
     * The default borrows FeatureFilter's code constant, so the initial sort value is the string
     * "code"; setSort accepts any string as given.
     */
    private String sort = FeatureFilter.FeatureSort.code.toString();
    private Long id = null;
    private String code = null;
    private Boolean visible = null;

    /**
     * Equality covers sort, id and code, not visible.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeatureGroupFilter that = (FeatureGroupFilter) o;
        return Objects.equals(sort, that.sort) &&
                Objects.equals(id, that.id) &&
                Objects.equals(code, that.code);
    }

    public String getCode() {
        return code;
    }

    public FeatureGroupCode getFeatureGroupCode() {
        return FeatureGroupCode.getFeatureGroupEnum(getCode());
    }

    /**
     * With the defaults this yields "?sort=code"; setting code DIAGNOSTIC gives
     * "?sort=code&code=DIAGNOSTIC".
     */
    public String getFilter() {
        String filter = "?sort=" + sort.toString();
        if (code != null) {
            filter += "&code=" + code;
        }
        return filter;
    }

    public Long getId() {
        return id;
    }

    public String getSort() {
        return sort;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFeatureGroupCode(FeatureGroupCode featureGroupCode) {
        setCode(featureGroupCode.getGroupCode());
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

}
