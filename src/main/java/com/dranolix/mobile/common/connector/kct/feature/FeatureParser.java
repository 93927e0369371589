/*
 * Turns a JSON array of feature objects into Feature instances, reading each key named in
 * FeatureFields and copying the optional values through setters. Null input yields an empty list.
 * Any exception raised while parsing is rethrown unchanged, so a JSONException reaches callers
 * even though the method declares none.
 */
package com.dranolix.mobile.common.connector.kct.feature;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeatureParser extends ResponseParser {

    public static List<Feature> getFeatures(String json) {
        List<Feature> features = new ArrayList<>();
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Long feature_id = getLong(obj, FeatureFields.FEATURE_ID);
                    Long tool_feature_id = getLong(obj, FeatureFields.TOOL_FEATURE_ID);
                    Long group_id = getLong(obj, FeatureFields.GROUP_ID);
                    String group_code = getString(obj, FeatureFields.GROUP_CODE);
                    String code = getString(obj, FeatureFields.CODE);
                    String description = getString(obj, FeatureFields.DESCRIPTION);
                    String active_from = getString(obj, FeatureFields.ACTIVE_FROM);
                    String active_to = getString(obj, FeatureFields.ACTIVE_TO);
                    boolean active = getBoolean(obj, FeatureFields.ACTIVE);
                    // Objects where any constructor value came back null are dropped, so the
                    // result may be shorter than the array.
                    if (feature_id != null && group_id != null && group_code != null && code != null) {
                        Feature f = new Feature(feature_id, group_id, group_code, code);
                        f.setTool_feature_id(tool_feature_id);
                        f.setDescription(description);
                        f.setActive_from(active_from);
                        f.setActive_to(active_to);
                        f.setActive(active);
                        features.add(f);
                    }
                }
            } catch (Exception e) {
                // Writing throw before the call lets the compiler treat this path as ending,
                // although sneakyThrow itself always throws.
                throw sneakyThrow(e);
            }


        }
        return features;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, and T is inferred as RuntimeException
        // at the call site, so the original exception object propagates as is.
        throw (T) thrown;
    }

}
