/*
 * Converts JSON array text of market products into MarketProduct objects, reading each element's
 * keys from MarketFields through ResponseParser's null-returning helpers.
 */
package com.dranolix.mobile.common.connector.kct.market;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketProductParser extends ResponseParser {

    public static List<MarketProduct> getMarketProducts(String json) throws JSONException {
        List<MarketProduct> response = new ArrayList<>();
        // Null input yields an empty list; text that is not a JSON array, or an element that is
        // not an object, throws JSONException.
        if (json != null) {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject aJsonModel = jsonArray.getJSONObject(i);
                Long id = getLong(aJsonModel, MarketFields.ID);
                String code = getString(aJsonModel, MarketFields.CODE);
                Long feature_id = getLong(aJsonModel, MarketFields.FEATURE_ID);
                Long tool_model_id = getLong(aJsonModel, MarketFields.TOOL_MODEL_ID);
                // An element that lacks any of the four fields, or holds JSON null or the text
                // "null" for code, is skipped, so the list can be shorter than the array.
                if ((id != null) && (code != null) && (feature_id != null) && (tool_model_id != null)) {
                    response.add(new MarketProduct(id, code, tool_model_id, feature_id));
                }
            }
        }
        return response;
    }
}
