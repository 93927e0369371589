/*
 * Supplies the feature service parts that do not depend on where features come from. It holds the
 * connector and derives the single-feature and status lookups from the subclasses' list lookups.
 * getFeature narrows the list returned by getFeatures to its only element, and getFeatureStatus
 * builds on the ToolModelView form of getFeature. Subclasses supply the list, group, cache and
 * type methods.
 */
package com.dranolix.mobile.hub.service.feature.impl;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.feature.FeatureStatus;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.feature.FeatureService;

import java.util.List;

public abstract class FeatureBaseService extends ServiceBase implements FeatureService
{
    private static final String TAG = "FeatureService";

    /**
     * Connector used by subclasses to reach the feature context; it is public and not final, so it
     * can be replaced after construction.
     */
    public KctConnector kctConnector;

    public FeatureBaseService( Context context, KctConnector kctConnector, boolean isDebugMode )
    {
        super( context, isDebugMode );
        this.kctConnector = kctConnector;
    }

    public FeatureBaseService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode )
    {
        super( mainContext, isDebugMode );
        this.kctConnector = kctConnector;
    }

    @Override
    public String getTAG()
    {
        return TAG;
    }

    @Override
    public void deleteSavedData()
    {
        // There is no data to save... Only in cache!!!.
    }

    @Override
    public Feature getFeature( Tool tool, FeatureFilter filter ) throws KctUserException, KctFeatureException
    {
        List<Feature> featureList = getFeatures( tool, filter );

        // A match counts only when it is unique. A null list, no matches, or two or more matches
        // all give null, so a filter matching two features returns null rather than the first one.
        return ( featureList != null && featureList.size() == 1 ) ? featureList.get( 0 ) : null;
    }

    @Override
    public Feature getFeature( ToolModelView toolModelView, FeatureFilter filter ) throws KctUserException, KctFeatureException
    {
        Feature feature = null;
        // A null tool model or filter returns null without calling getFeatures; the Tool overload
        // above has no such guard.
        if (toolModelView != null && filter != null) {
            List<Feature> featureList = getFeatures( toolModelView, filter );

            feature = ( featureList != null && featureList.size() == 1 ) ? featureList.get( 0 ) : null;
        }
        return feature;
    }

    @Override
    public FeatureStatus getFeatureStatus( ToolModelView tool, FeatureFilter filter ) throws KctUserException, KctFeatureException
    {
        Feature feature = getFeature( tool, filter );

        // Null covers both no match and an ambiguous match, so either case reports NOTREADY.
        if (feature == null) return FeatureStatus.NOTREADY;
        else if (feature.isActive()) return FeatureStatus.READY_AND_ACTIVE;
        else return FeatureStatus.READY_BUT_NOT_ACTIVE;
    }
}
