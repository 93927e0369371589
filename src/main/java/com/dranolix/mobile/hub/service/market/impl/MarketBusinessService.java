/*
 * Implements MarketService as a thin adapter over the KCT connector's market context. Each URL
 * overload forwards its arguments unchanged to the matching getMarketUrl of the context. The two
 * product checks first turn a tool or tool model view plus a feature into a MarketProductFilter.
 * Cache invalidation is forwarded as well, so the context owns all market state and this class
 * keeps only the connector reference.
 */
package com.dranolix.mobile.hub.service.market.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.market.MarketPosition;
import com.dranolix.mobile.common.connector.kct.market.MarketProductFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.market.MarketService;

import org.json.JSONException;

public class MarketBusinessService extends ServiceBase implements MarketService {
    private static final String TAG = "MarketService";
    /**
     * Source of all market data. getMarketContext() is called anew on every operation rather than
     * stored, so each call uses whatever context the connector returns at that moment.
     */
    private KctConnector kctConnector;

    public MarketBusinessService(MainContext mainContext, KctConnector cnt, boolean initNow) {
        super(mainContext, initNow);
        kctConnector = cnt;
    }

    //region Service
    @Override
    public void deleteSavedData() {
    }


    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
    //endregion Service

    //region Service
    @Override
    public String getMarketUrl(MarketPosition marketPosition, String setupModelCode, Tool tool) {
        // Each getMarketUrl overload passes its arguments straight through, nulls included, so any
        // checking and URL building happen in the market context.
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, setupModelCode, tool);
    }

    @Override
    public String getMarketUrl(MarketPosition marketPosition, String setupModelCode, Tool tool, Feature feature) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, setupModelCode, tool, feature);
    }

    @Override
    public String getMarketUrl(MarketPosition marketPosition, String setupModelCode, ToolModelView toolModelView) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, setupModelCode, toolModelView);
    }

    @Override
    public String getMarketUrl(MarketPosition marketPosition, String setupModelCode, ToolModelView toolModelView, Feature feature) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, setupModelCode, toolModelView, feature);
    }

    @Override
    public String getMarketUrl(MarketPosition marketPosition, String setupModelCode, Long featureId) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, setupModelCode, featureId);
    }

    @Override
    public String getMarketUrl(MarketPosition marketPosition, String setupModelCode, Long featureId, Long toolModelViewId) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, setupModelCode, featureId, toolModelViewId);
    }

    @Override
    public String getMarketUrl(MarketPosition marketPosition, String setupModelCode, String featureCode) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, setupModelCode, featureCode);
    }

    @Override
    public String getMarketUrl(MarketPosition marketPosition, String setupModelCode, String featureCode, String toolModelViewCode) {
        return kctConnector.getMarketContext().getMarketUrl(marketPosition, setupModelCode, featureCode, toolModelViewCode);
    }

    @Override
    public boolean hasMarketProducts(Tool tool, Feature feature) throws JSONException {
        // Builds the filter from the tool's model, the feature code and the feature id. Tool and
        // feature must be non-null, because their getters are called directly and a null would
        // throw NullPointerException before the context is reached.
        MarketProductFilter filter = new MarketProductFilter();
        filter.setTool_model_code(tool.getModel());
        filter.setFeature_code(feature.getCode());
        filter.setFeature_id(feature.getFeature_id());

        return kctConnector.getMarketContext().hasMarketProducts(filter);
    }

    @Override
    public boolean hasMarketProducts(ToolModelView toolModelView, Feature feature) throws JSONException {
        MarketProductFilter filter = new MarketProductFilter();
        // Unlike the Tool overload, the model code comes from the view's tool model, so
        // getToolModel() must also return non-null.
        filter.setTool_model_code(toolModelView.getToolModel().getCode());
        filter.setFeature_code(feature.getCode());
        filter.setFeature_id(feature.getFeature_id());

        return kctConnector.getMarketContext().hasMarketProducts(filter);
    }

    @Override
    public void invalidateCache()
    {
        // Drops the market context's cache, since this service keeps no cache of its own.
        kctConnector.getMarketContext().invalidateCache();
    }
    //endregion Service
}
