/*
 * A tool detail row that also carries a FeatureStatus. Its title, value, kind and text overrides
 * delegate to the parent or use the same public field, so they behave like ToolDataDetail; only
 * featureStatus and its accessors are new.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import com.dranolix.mobile.hub.feature.FeatureStatus;

public class ToolDataFeatureDetail extends ToolDataDetail {

    public FeatureStatus featureStatus;

    public ToolDataFeatureDetail(String title, String value, ToolDetailEnum toolDetailEnum, FeatureStatus featureStatus){
        super(title, value, toolDetailEnum);
        this.featureStatus = featureStatus;
    }

    public FeatureStatus getFeatureStatus() {
        return featureStatus;
    }

    @Override
    public String getTitle() {
        return super.getTitle();
    }

    @Override
    public ToolDetailEnum getToolDetailEnum() {
        return toolDetailEnum;
    }

    @Override
    public String getValue() {
        return super.getValue();
    }

    public void setFeatureStatus(FeatureStatus featureStatus) {
        this.featureStatus = featureStatus;
    }

    @Override
    public void setToolDetailEnum(ToolDetailEnum toolDetailEnum) {
        this.toolDetailEnum = toolDetailEnum;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
