/*
 * Turns a JSON array of place results into LocalizationBean objects, reading the top-level id,
 * coordinates and display name plus the nested address fields. The public parse walks the array
 * and hands each element to the private parse; both swallow JSONException, so callers get a list,
 * possibly shorter than the input, instead of an exception.
 */
package com.dranolix.mobile.hub.localization;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalizationParser extends ResponseParser {

    /**
     * A missing or non-object address throws inside the try, leaving only the top-level fields
     * set; a JSONException from a top-level field propagates to the caller instead.
     */
    private static LocalizationBean parse(JSONObject jsonObject) throws JSONException {
        LocalizationBean localizationBean = new LocalizationBean();
        localizationBean.setPlace_id(getLong(jsonObject, "place_id"));
        localizationBean.setLat(getString(jsonObject, "lat"));
        localizationBean.setLon(getString(jsonObject, "lon"));
        localizationBean.setDisplay_name(getString(jsonObject, "display_name"));
        try {
            JSONObject jsonObjectSubLevel = jsonObject.getJSONObject("address");
            localizationBean.setTown(getString(jsonObjectSubLevel, "town"));
            localizationBean.setCounty(getString(jsonObjectSubLevel, "county"));
            localizationBean.setState(getString(jsonObjectSubLevel, "state"));
            localizationBean.setPostcode(getString(jsonObjectSubLevel, "postcode"));
            localizationBean.setCountry(getString(jsonObjectSubLevel, "country"));
            localizationBean.setCountry_code(getString(jsonObjectSubLevel, "country_code"));
            localizationBean.setVillage(getString(jsonObjectSubLevel, "village"));
            localizationBean.setRoad(getString(jsonObjectSubLevel, "road"));
            localizationBean.setCity(getString(jsonObjectSubLevel, "city"));
            localizationBean.setHouse_number(getString(jsonObjectSubLevel, "house_number"));
            localizationBean.setCity_district(getString(jsonObjectSubLevel, "city_district"));
            localizationBean.setContinent(getString(jsonObjectSubLevel, "continent"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return localizationBean;
    }

    public static List<LocalizationBean> parse(String source) {
        List<LocalizationBean> localizationBeanList = new ArrayList<LocalizationBean>();
        try {
            if (source != null) {
                // Null input gives an empty list; if the text is not an array or an element fails,
                // the loop stops and the beans built so far are returned.
                JSONArray jsonArray = new JSONArray(source);
                for (int i = 0; i < jsonArray.length(); i++) {
                    localizationBeanList.add(parse(jsonArray.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return localizationBeanList;
    }

}
