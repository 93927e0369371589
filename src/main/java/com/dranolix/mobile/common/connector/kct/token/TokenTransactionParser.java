/*
 * Turns a JSON array of transaction objects into a list of TokenTransaction, reading the keys
 * created_at, amount, action, accounted_at and description through the ResponseParser helpers.
 * parseTransactions drives the loop and calls parseTransaction to build each entry.
 */
package com.dranolix.mobile.common.connector.kct.token;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TokenTransactionParser extends ResponseParser {

    private static TokenTransaction parseTransaction(JSONObject source) throws JSONException {
        TokenTransaction result = null;
        if (source != null) {
            result = new TokenTransaction();
            result.setCreated_at(ResponseParser.getString(source, "created_at"));
            result.setAmount(ResponseParser.getInteger(source,"amount"));
            result.setAction(ResponseParser.getString(source, "action"));
            result.setAccounted_at(ResponseParser.getString(source, "accounted_at"));
            result.setDescription(ResponseParser.getString(source, "description"));
        }
        return result;
    }

    /**
     * A null array gives an empty list, never null. An element that is not a JSON object makes
     * getJSONObject throw, so the whole call fails and no partial list is returned.
     */
    public static List<TokenTransaction> parseTransactions(JSONArray source) throws JSONException {
        List<TokenTransaction> result = new ArrayList<>();
        if (source != null){
            for (int i = 0; i < source.length(); i++) {
                TokenTransaction user = TokenTransactionParser.parseTransaction(source.getJSONObject(i));
                if (user != null) {
                    result.add(user);
                }
            }
        }
        return result;
    }
}
