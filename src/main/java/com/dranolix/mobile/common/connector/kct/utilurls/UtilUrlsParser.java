/*
 * Turns JSON text into UtilUrl objects. parseUtilUrl handles a single object and parseUtilUrls
 * handles an array. The array overload runs each element through the private object parser, which
 * copies id, group, code, name, url and lang with ResponseParser getters and discards entries that
 * have no id. The string entry points print JSON errors and return null, while the public
 * JSONArray overload lets JSONException propagate.
 */
package com.dranolix.mobile.common.connector.kct.utilurls;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilUrlsParser extends ResponseParser {

    public static List<UtilUrl> parse(JSONArray jsonArray) throws JSONException {
        List<UtilUrl> utilUrlsList = new ArrayList<>();
        // A null array yields an empty list, not null.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws when an element is not an object, which aborts the whole
                // list rather than skipping that entry.
                UtilUrl utilUrl = UtilUrlsParser.parse(jsonArray.getJSONObject(i));
                if (utilUrl != null)
                    utilUrlsList.add(utilUrl);
            }
        }
        return utilUrlsList;
    }

    private static UtilUrl parse(JSONObject jsonObject) {
        if (jsonObject != null)
            try {
                UtilUrl utilUrl = new UtilUrl();
                utilUrl.setId(getLong(jsonObject, "id"));
                utilUrl.setGroup(getString(jsonObject, "group"));
                utilUrl.setCode(getString(jsonObject, "code"));
                utilUrl.setName(getString(jsonObject, "name"));
                utilUrl.setUrl(getString(jsonObject, "url"));
                utilUrl.setLang(getString(jsonObject, "lang"));

                // The id is required, so an object carrying only "url" returns null and the array
                // loop leaves it out.
                if (utilUrl.getId() != null)
                    return utilUrl;
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        return null;
    }

    public static UtilUrl parseUtilUrl(String data) {
        try {
            JSONObject rootObject = new JSONObject(data);
            // Returns null both for an object without an id and, via the catch, for text that is
            // not a JSON object.
            UtilUrl utilUrl = UtilUrlsParser.parse(rootObject);
            return utilUrl;

        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<UtilUrl> parseUtilUrls(String data) {
        // Stays null when data is not a JSON array or an element is not an object, so null means
        // bad input while an empty list means no usable entries.
        List<UtilUrl> utilUrlsList = null;
        try {
            JSONArray rootArray = new JSONArray(data);
            utilUrlsList = UtilUrlsParser.parse(rootArray);

        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return utilUrlsList;
    }
}
