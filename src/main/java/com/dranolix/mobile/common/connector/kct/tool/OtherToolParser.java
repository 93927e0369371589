/*
 * Converts OtherTool objects to and from JSON using the model and type keys of OtherToolFields.
 * Writing calls getOtherTool once per item. Reading builds each OtherTool from the two string
 * values.
 */
package com.dranolix.mobile.common.connector.kct.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherToolParser {

    public static JSONObject getOtherTool (OtherTool otherTool) throws JSONException {
        JSONObject result = new JSONObject();
        result.put(OtherToolFields.MODEL, otherTool.getModel());
        result.put(OtherToolFields.TYPE, otherTool.getType());
        return result;
    }

    /**
     * Each element is read as an object and then copied through its string form. An element that
     * is missing model or type, or is not an object, has its stack trace printed and is skipped,
     * so the list may be shorter than the array. jsonElements must not be null, because its length
     * is read directly.
     */
    public static List<OtherTool> getOtherTools(JSONArray jsonElements) {
        List<OtherTool> result = new ArrayList<>();
        for (int i = 0; i < jsonElements.length(); ++i) {
            JSONObject jsonElement;
            try {
                jsonElement = new JSONObject(String.valueOf(jsonElements.getJSONObject(i)));

                String model = jsonElement.getString(OtherToolFields.MODEL);
                String type = jsonElement.getString(OtherToolFields.TYPE);
                result.add(new OtherTool(model, type));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static JSONArray getOtherTools(List<OtherTool> otherTools) throws JSONException {
        JSONArray result = new JSONArray();
        if ((otherTools != null) &&(otherTools.size() > 0)) {
            for (OtherTool otherTool : otherTools) {
                result.put(getOtherTool(otherTool));
            }
        }
        return result;
    }
}
