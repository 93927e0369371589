/*
 * Holds one feature entry. The feature id, group id, group code and code are fixed at
 * construction, while the tool feature id, description, activity window and the active and can-buy
 * flags are filled in afterwards through setters, as FeatureParser does for each parsed object.
 * The string codes become a FeatureCode only on demand, so codes the enum does not list are still
 * kept as received.
 */
package com.dranolix.mobile.common.connector.kct.feature;

import com.dranolix.mobile.common.connector.kct.common.ObjectCommon;

public class Feature extends ObjectCommon {

    private final Long feature_id;
    private Long tool_feature_id;
    private final Long group_id;
    private final String group_code;
    private final String code;
    private String description;
    /**
     * The activity window is kept as the raw strings from the response; nothing here parses or
     * compares them.
     */
    private String active_from;
    private String active_to;
    /**
     * Both flags start false; the parser sets active from the JSON, but canBuy stays false unless
     * a caller sets it.
     */
    private boolean active = false;
    private boolean canBuy = false;

    public Feature(Long feature_id, Long group_id, String group_code, String code) {
        this.feature_id = feature_id;
        this.group_id = group_id;
        this.group_code = group_code;
        this.code = code;
    }

    public String getActive_from() {
        return active_from;
    }

    public String getActive_to() {
        return active_to;
    }

    @Override
    public String getCategory() {
        return "feature";
    }

    @Override
    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Looks the pair up case-insensitively on every call, e.g. group "rnstandard" with code
     * "kl4.0" gives KL4_0, and any pair without a match gives UNKNOW.
     */
    public FeatureCode getFeatureCode() {
        return FeatureCode.getFeatureCode(getGroup_code(), getCode());
    }

    public Long getFeature_id() {
        return feature_id;
    }

    public String getGroup_code() {
        return group_code;
    }

    public Long getGroup_id() {
        return group_id;
    }

    public String getName() {
        return getDescription();
    }

    public Long getTool_feature_id() {
        return tool_feature_id;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActive_from(String active_from) {
        this.active_from = active_from;
    }

    public void setActive_to(String active_to) {
        this.active_to = active_to;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTool_feature_id(Long tool_feature_id) {
        this.tool_feature_id = tool_feature_id;
    }

}
