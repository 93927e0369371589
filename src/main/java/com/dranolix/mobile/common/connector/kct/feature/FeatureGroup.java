/*
 * Holds one feature group with its numeric id and code fixed at construction and a description set
 * afterwards; getFeatureGroupCode maps the stored code to the enum on each call, yielding UNKNOWN
 * for codes the enum does not list.
 */
package com.dranolix.mobile.common.connector.kct.feature;

import com.dranolix.mobile.common.connector.kct.common.ObjectCommon;

public class FeatureGroup extends ObjectCommon {

    private final long id;
    private final String code;
    private String description;

    public FeatureGroup(long id, String code) {
        this.id = id;
        this.code = code;
    }

    @Override
    public String getCategory() {
        return "featuregroup";
    }

    @Override
    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public FeatureGroupCode getFeatureGroupCode() {
        return FeatureGroupCode.getFeatureGroupEnum(getCode());
    }

    public long getId() {
        return id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
