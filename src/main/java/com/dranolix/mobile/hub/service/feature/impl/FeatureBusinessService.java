/*
 * Serves features and feature groups from the connector's feature context, which holds the cache
 * that invalidateCache clears. When the filter asks for it, each returned feature is then marked
 * with whether the market service offers products for it. That lookup is made per feature, against
 * the same tool or tool model view. The Tool and ToolModelView overloads follow the same steps.
 */
package com.dranolix.mobile.hub.service.feature.impl;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.market.MarketService;

import java.util.List;

import org.json.JSONException;

public class FeatureBusinessService extends FeatureBaseService
{
    public FeatureBusinessService( Context context, KctConnector kctConnector, boolean isDebugMode )
    {
        super( context, kctConnector, isDebugMode );
    }

    public FeatureBusinessService( MainContext mainContext, KctConnector kctConnector, boolean isDebugMode )
    {
        super( mainContext, kctConnector, isDebugMode );
    }

    @Override
    public ServiceType getServiceType()
    {
        // Reports REAL even when the factory built this class for ServiceType.TEST.
        return ServiceType.REAL;
    }

    @Override
    public void invalidateCache()
    {
        // Delegates to the feature context; this service keeps no cache of its own.
        this.kctConnector.getFeatureContext().invalidateCache();
    }

    @Override
    public void deleteSavedData()
    {
        // There is no data to save... Only in cache!!!.
    }

    @Override
    public List<Feature> getFeatures( Tool tool, FeatureFilter filter ) throws KctUserException, KctFeatureException
    {
        List<Feature> featureList = kctConnector.getFeatureContext().getFeatures( tool, filter );
        // The filter must not be null here, because isWithCanBuy is read on it first. When the
        // flag is set, the list from the context must not be null either, since it is iterated.
        if (filter.isWithCanBuy()) {
            MarketService marketService = mainContext.getMainServices().getMarketService();
            for (Feature feature: featureList) {
                // A failing market lookup for one feature is printed and skipped. The remaining
                // features still get their flag, and that feature keeps the canBuy value it
                // already had.
                try {
                    feature.setCanBuy(marketService.hasMarketProducts(tool, feature));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return featureList;
    }

    @Override
    public List<FeatureGroup> getFeatureGroups(
            Tool tool,
            FeatureGroupFilter featureGroupFilter ) throws KctUserException, KctFeatureException, JSONException
    {
        // Groups are passed through unchanged, with no market flags.
        return kctConnector.getFeatureContext().getFeatureGroups( tool, featureGroupFilter );
    }

    @Override
    public List<Feature> getFeatures( ToolModelView toolModelView, FeatureFilter filter ) throws KctUserException, KctFeatureException
    {
        List<Feature> featureList = kctConnector.getFeatureContext().getFeatures( toolModelView, filter );
        // Same rules as the Tool overload: a non-null filter, and a non-null list when canBuy
        // flags are requested.
        if (filter.isWithCanBuy()) {
            MarketService marketService = mainContext.getMainServices().getMarketService();
            for (Feature feature: featureList) {
                try {
                    feature.setCanBuy(marketService.hasMarketProducts(toolModelView, feature));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return featureList;
    }

    @Override
    public List<FeatureGroup> getFeatureGroups(
            ToolModelView toolModelView,
            FeatureGroupFilter featureGroupFilter ) throws KctUserException, KctFeatureException, JSONException
    {
        return kctConnector.getFeatureContext().getFeatureGroups( toolModelView, featureGroupFilter );
    }
}
