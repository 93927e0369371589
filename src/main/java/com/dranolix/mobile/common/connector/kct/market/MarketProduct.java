/*
 * Immutable product record that MarketProductParser builds from one JSON element; it overrides
 * ObjectCommon's getCategory and getCode, reporting the fixed category "market_product" and the
 * parsed code.
 */
package com.dranolix.mobile.common.connector.kct.market;

import com.dranolix.mobile.common.connector.kct.common.ObjectCommon;

public class MarketProduct extends ObjectCommon {

    private final long id;

    private final String code;

    private final long tool_model_id;

    private final long feature_id;

    /**
     * tool_model_id comes before feature_id; both are long, so swapping them still compiles, and
     * callers must keep this order.
     */
    public MarketProduct(long id, String code, long tool_model_id, long feature_id) {
        this.id = id;
        this.code = code;
        this.tool_model_id = tool_model_id;
        this.feature_id = feature_id;
    }

    @Override
    public String getCategory() {
        return "market_product";
    }

    @Override
    public String getCode() {
        return code;
    }

    public long getFeature_id() {
        return feature_id;
    }

    public long getId() {
        return id;
    }

    public long getTool_model_id() {
        return tool_model_id;
    }
}
