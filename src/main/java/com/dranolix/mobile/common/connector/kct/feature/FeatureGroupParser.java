/*
 * Turns a JSON array of group objects into FeatureGroup instances, returning an empty list for
 * null input and letting malformed JSON surface as JSONException.
 */
package com.dranolix.mobile.common.connector.kct.feature;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureGroupParser extends ResponseParser {

    public static List<FeatureGroup> getFeatureGroups(String json) throws JSONException {
        List<FeatureGroup> featureGroups = new ArrayList<>();
        if (json != null) {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Long id = getLong(obj, "id");
                String code = getString(obj, "code");
                String description = getString(obj, "description");
                // Entries missing id or code are skipped; the id check must stay because the
                // constructor takes a primitive long and unboxing a null Long would throw
                // NullPointerException.
                if (id != null && code != null) {
                    FeatureGroup group = new FeatureGroup(id,code);
                    group.setDescription(description);
                    featureGroups.add(group);
                }
            }
        }
        return featureGroups;
    }

}
