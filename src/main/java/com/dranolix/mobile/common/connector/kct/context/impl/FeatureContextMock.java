package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

import java.util.List;

/**
 * Feature context built for the MOCK API type. Both lookups return null instead of a list and the
 * cache hook does nothing, so callers get null even through the view overloads in the base class.
 */
public class FeatureContextMock extends FeatureContextBase {

    public FeatureContextMock(KctApiType apiType) {
        super(apiType);
    }

    @Override
    public List<FeatureGroup> getFeatureGroups(Tool tool, FeatureGroupFilter filter) {
        return null;
    }

    @Override
    public void invalidateCacheSpecific() {

    }

    @Override
    public List<Feature> getFeatures(Tool tool, FeatureFilter filter) {
        return null;
    }
}
