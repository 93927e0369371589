/*
 * Answers every feature and group lookup with null and keeps no cache, so invalidateCache does
 * nothing. Through the inherited methods, getFeature therefore returns null for any input and
 * getFeatureStatus reports NOTREADY.
 */
package com.dranolix.mobile.hub.service.feature.impl;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;

import java.util.List;

public class FeatureMockService extends FeatureBaseService
{
    public FeatureMockService( Context context, KctConnector kctConnector, boolean isDebugMode )
    {
        super( context, kctConnector, isDebugMode );
    }

    public FeatureMockService( MainContext mainContext, KctConnector kctConnector, boolean isDebugMode )
    {
        super( mainContext, kctConnector, isDebugMode );
    }

    @Override
    public ServiceType getServiceType()
    {
        // Returns null rather than a ServiceType, although the factory builds this class for
        // ServiceType.MOCK.
        return null;
    }

    @Override
    public void invalidateCache()
    {
    }

    @Override
    public List<Feature> getFeatures( Tool tool, FeatureFilter filter )
    {
        // These overrides declare no checked exceptions, so callers holding this class directly
        // need no handlers; through the FeatureService interface the exceptions are still
        // declared.
        return null;
    }

    @Override
    public List<FeatureGroup> getFeatureGroups(
            Tool tool,
            FeatureGroupFilter featureGroupFilter )
    {
        return null;
    }

    @Override
    public List<Feature> getFeatures( ToolModelView toolModelView, FeatureFilter filter )
    {
        return null;
    }

    @Override
    public List<FeatureGroup> getFeatureGroups(
            ToolModelView toolModelView,
            FeatureGroupFilter featureGroupFilter )
    {
        return null;
    }
}
