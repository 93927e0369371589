/*
 * Turns the text of one JSON object into a Wholesaler, reading each key through the ResponseParser
 * helpers getString and getBoolean.
 */
package com.dranolix.mobile.common.connector.kct.wholesaler;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class WholesalerParser extends ResponseParser {

    /**
     * Returns null for malformed JSON or an object without a code.
     */
    public static Wholesaler getWholesaler(String data) {
        try {
            JSONObject json = new JSONObject(data);
            String code = getString(json, "code");
            // The code is the one key required: when getString gives null for it, no object is
            // built and no other key is read.
            if (code == null) {
                return null;
            }
            Wholesaler wholesaler = new Wholesaler();
            wholesaler.setCode(code);
            wholesaler.setName(getString(json, "name"));
            wholesaler.setEmail(getString(json, "email"));
            wholesaler.setPhone(getString(json, "phone"));
            wholesaler.setState(getString(json, "state"));
            // The JSON key is user_visible, in snake case, unlike the field it fills.
            wholesaler.setUserVisible(getBoolean(json, "user_visible"));
            return wholesaler;
        } catch (JSONException e) {
            // The parse error is printed and swallowed, so the caller sees only null.
            e.printStackTrace();
            return null;
        }
    }
}
