/*
 * Collects optional criteria for a feature query and renders them as a URL query string with
 * getFilter. Every criterion starts as null, meaning not filtered, and the sort defaults to code.
 * The enum setters store only code strings, so getFeatureCode and getFeatureGroupCode recompute
 * the enums from those strings and fall back to UNKNOW or UNKNOWN. The visible and withCanBuy
 * settings are held here but are not written into the query string.
 */
package com.dranolix.mobile.common.connector.kct.feature;

import java.util.Objects;

public class FeatureFilter {
    /**
     * Constant names are used verbatim as the sort value, so renaming one changes the query that
     * is sent.
     */
    public enum FeatureSort {
        feature_id,
        tool_feature_id,
        group_code,
        description,
        code;
    }

    private FeatureSort sort = FeatureSort.code;
    private Long feature_id = null;
    private Long group_id = null;
    private String group_code = null;
    private String code = null;
    private String description = null;
    private Boolean active = null;
    private Boolean visible = null;
    private boolean withCanBuy = false;

    /**
     * Compares the sort and the six query criteria, leaving out visible and withCanBuy, so two
     * filters that differ only in those count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeatureFilter that = (FeatureFilter) o;
        return Objects.equals(sort, that.sort) &&
                Objects.equals(feature_id, that.feature_id) &&
                Objects.equals(group_id, that.group_id) &&
                Objects.equals(group_code, that.group_code) &&
                Objects.equals(code, that.code) &&
                Objects.equals(description, that.description) &&
                Objects.equals(active, that.active);
    }

    public Boolean getActive() {
        return active;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public FeatureCode getFeatureCode() {
        return FeatureCode.getFeatureCode(getGroup_code(), getCode());
    }

    public FeatureGroupCode getFeatureGroupCode() {
        return FeatureGroupCode.getFeatureGroupEnum(getGroup_code());
    }

    public Long getFeature_id() {
        return feature_id;
    }

    /**
     * The sort always comes first behind the question mark and each set criterion is appended as
     * another pair in fixed order, with values in their plain string form; for example sort code,
     * group_code RNSTANDARD and active true give "?sort=code&group_code=RNSTANDARD&active=true".
     */
    public String getFilter() {
        String filter = "?sort=" + sort.toString();
        if (feature_id != null) {
            filter += "&feature_id=" + feature_id;
        }
        if (group_id != null) {
            filter += "&group_id=" + group_id;
        }
        if (group_code != null) {
            filter += "&group_code=" + group_code;
        }
        if (code != null) {
            filter += "&code=" + code;
        }
        if (description != null) {
            filter += "&description=" + description;
        }
        if (active != null) {
            filter += "&active=" + active;
        }
        return filter;
    }

    public String getGroup_code() {
        return group_code;
    }

    public Long getGroup_id() {
        return group_id;
    }

    public FeatureSort getSort() {
        return sort;
    }

    public Boolean getVisible() {
        return visible;
    }

    public boolean isWithCanBuy() {
        return withCanBuy;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets both code and group code from the constant, replacing any group code set before; a null
     * argument throws NullPointerException.
     */
    public void setFeatureCode(FeatureCode featureCode) {
        setCode(featureCode.getFeatureCode());
        setFeatureGroupCode(featureCode.getFeatureGroupCode());
    }

    public void setFeatureGroupCode(FeatureGroupCode featureGroupCode) {
        setGroup_code(featureGroupCode.getGroupCode());
    }

    public void setFeature_id(Long feature_id) {
        this.feature_id = feature_id;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    public void setGroup_id(Long group_id) {
        this.group_id = group_id;
    }

    public void setSort(FeatureSort sort) {
        this.sort = sort;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setWithCanBuy(boolean withCanBuy) {
        this.withCanBuy = withCanBuy;
    }
}
