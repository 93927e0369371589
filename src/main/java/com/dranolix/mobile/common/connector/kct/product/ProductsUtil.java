/*
 * Wraps the given text, inserted verbatim, as the keylineTools value of a JSON object string whose
 * hasKeylineTools is true.
 */
package com.dranolix.mobile.common.connector.kct.product;

public class ProductsUtil {
    public static String getJSONMachine(String keylineTool) {
        String JSONMachine = "{\"hasKeylineTools\": true,\"keylineTools\": " + keylineTool;
        JSONMachine += "}";
        return JSONMachine;
    }
}
