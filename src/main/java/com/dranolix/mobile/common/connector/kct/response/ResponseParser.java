/*
 * Static helpers that each read one typed value from a JSONObject. They return null (false for
 * getBoolean) when the key is absent or holds JSON null, so callers test for presence with a null
 * check. Present values go through org.json's typed getters, which throw JSONException when a
 * value cannot be converted.
 */
package com.dranolix.mobile.common.connector.kct.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * Unlike getBooleanObj, this cannot tell an absent key from false.
     */
    public static boolean getBoolean(JSONObject object, String key) throws JSONException {
        boolean val = false;
        if (object.has(key) && !object.isNull(key)) {
            val = object.getBoolean(key);
        }
        return val;
    }

    public static Boolean getBooleanObj(JSONObject object, String key) throws JSONException {
        Boolean val = null;
        if (object.has(key) && !object.isNull(key)) {
            val = object.getBoolean(key);
        }
        return val;
    }

    public static Double getDouble(JSONObject object, String key) throws JSONException {
        Double val = null;
        if (object.has(key) && !object.isNull(key)) {
            val = object.getDouble(key);
        }
        return val;
    }

    public static Integer getInteger(JSONObject object, String key) throws JSONException {
        Integer val = null;
        if (object.has(key) && !object.isNull(key)) {
            val = object.getInt(key);
        }
        return val;
    }

    public static Long getLong(JSONObject object, String key) throws JSONException {
        Long val = null;
        if (object.has(key) && !object.isNull(key)) {
            val = object.getLong(key);
        }
        return val;
    }

    /**
     * A string equal to "null" in any case is also mapped to null, so "NULL" gives null.
     */
    public static String getString(JSONObject object, String key) throws JSONException {
        String val = null;
        if (object.has(key) && !object.isNull(key)) {
            val = object.getString(key);
        }
        if ((val != null) && (val.toLowerCase().equals("null"))) {
            val = null;
        }
        return val;
    }

    /**
     * Never returns null: an absent or null key gives an empty list. Unlike getString, elements
     * spelled "null" are kept.
     */
    public static List<String> getStringArray(JSONObject object, String key) throws JSONException {
        ArrayList<String> values = new ArrayList<>();
        if (object.has(key) && !object.isNull(key)) {
            JSONArray a = object.getJSONArray(key);
            for (int i = 0; i < a.length(); i++) {
                String str = a.getString(i);
                values.add(str);
            }
        }
        return values;
    }

}
