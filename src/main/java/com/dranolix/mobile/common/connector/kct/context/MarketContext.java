/*
 * Fetches market products through a filter and builds market URLs for a market position and
 * culture. The URL builder is overloaded so the tool can be named by Tool, ToolModelView, numeric
 * id or code, each with an optional feature given the same way.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctMarketException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.market.MarketPosition;
import com.dranolix.mobile.common.connector.kct.market.MarketProduct;
import com.dranolix.mobile.common.connector.kct.market.MarketProductFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

import org.json.JSONException;

public interface MarketContext extends KctContext {

    /**
     * Declares market, user and JSON exceptions, while the URL builders declare none.
     */
    List<MarketProduct> getMarketProducts(MarketProductFilter marketProductFilter) throws KctMarketException, KctUserException,JSONException;

    String getMarketUrl(MarketPosition marketPosition, String culture, Tool tool);

    String getMarketUrl(MarketPosition marketPosition, String culture, Tool tool, Feature feature);

    String getMarketUrl(MarketPosition marketPosition, String culture, ToolModelView toolModelView);

    String getMarketUrl(MarketPosition marketPosition, String culture, ToolModelView toolModelView, Feature feature);

    String getMarketUrl(MarketPosition marketPosition, String culture, Long toolId);

    /**
     * Pairs a numeric tool id with a numeric feature id; the string overloads below pair codes the
     * same way.
     */
    String getMarketUrl(MarketPosition marketPosition, String culture, Long toolId, Long featureId);

    String getMarketUrl(MarketPosition marketPosition, String culture, String toolCode);

    String getMarketUrl(MarketPosition marketPosition, String culture, String toolCode, String featureCode);

    /**
     * Yes/no check on the same filter type as getMarketProducts; it declares only JSONException.
     */
    boolean hasMarketProducts(MarketProductFilter marketProductFilter) throws JSONException;
}
