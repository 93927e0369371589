/*
 * Declares the market operations the hub offers. The first is building a market URL for a market
 * position and setup model code. The second is asking whether market products exist for a tool or
 * tool model view paired with a feature.
 */
package com.dranolix.mobile.hub.service.market;

import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.market.MarketPosition;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.service.Service;

import org.json.JSONException;

public interface MarketService extends Service {

    
    /**
     * The URL overloads differ only in how the target is identified: by Tool or ToolModelView
     * object, by numeric ids, or by string codes. In each form one of the pair is optional.
     */
    String getMarketUrl(MarketPosition marketPosition, String setupModelCode, Tool tool);
    String getMarketUrl(MarketPosition marketPosition, String setupModelCode, Tool tool, Feature feature);
    String getMarketUrl(MarketPosition marketPosition, String setupModelCode, ToolModelView toolModelView);
    String getMarketUrl(MarketPosition marketPosition, String setupModelCode, ToolModelView toolModelView, Feature feature);
    String getMarketUrl(MarketPosition marketPosition, String setupModelCode, Long featureId);
    String getMarketUrl(MarketPosition marketPosition, String setupModelCode, Long featureId, Long toolModelViewId);
    String getMarketUrl(MarketPosition marketPosition, String setupModelCode, String featureCode);
    String getMarketUrl(MarketPosition marketPosition, String setupModelCode, String featureCode, String toolModelViewCode);
    /**
     * Declared to throw JSONException, so every caller must handle or pass it on.
     */
    boolean hasMarketProducts(Tool tool, Feature feature) throws JSONException;
    boolean hasMarketProducts(ToolModelView toolModelView, Feature feature) throws JSONException;
}
