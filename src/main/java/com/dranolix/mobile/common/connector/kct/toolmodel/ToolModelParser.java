/*
 * Turns a JSON array string into ToolModel objects, one for each element that carries a code. Each
 * element is parsed again into its own JSONObject, its values are read with the getString,
 * getInteger and getBoolean helpers, and accessories are handed to AccessoryParser only when their
 * key exists.
 */
package com.dranolix.mobile.common.connector.kct.toolmodel;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.accessory.AccessoryParser;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolModelParser extends ResponseParser {

    public ToolModelParser() {
    }

    /**
     * Method to parse json array of tool models into List
     *
     * @param s String with json
     * @return List of ToolModel (can be empty)
     * @throws JSONException if json is not valid
     */
    public static List<ToolModel> getToolModelsFromJSON(final String s) throws JSONException {

        // Malformed top-level JSON throws to the caller; only errors inside a single element are
        // caught below. The input "[]" yields an empty list.
        JSONArray res = new JSONArray(s);
        ArrayList<ToolModel> result = new ArrayList<>();

        for (int i = 0; i < res.length(); i++) {
            JSONObject obj = null;

            try {
                obj = new JSONObject(String.valueOf(res.getJSONObject(i)));
                String code = getString(obj, ToolModelFields.CODE);
                // Elements without a code are skipped without notice, so the result can be shorter
                // than the array: three elements with one lacking a code give two models.
                if (code != null) {
                    ToolModel tm = new ToolModel(code);
                    Integer id = getInteger(obj, ToolModelFields.ID);
                    String name = getString(obj, ToolModelFields.NAME);
                    String serial = getString(obj, ToolModelFields.SERIAL);
                    String fw_version = getString(obj, ToolModelFields.FW_VERSION);
                    String db_version = getString(obj, ToolModelFields.DB_VERSION);
                    String kol_code = getString(obj, ToolModelFields.KOL_CODE);
                    boolean updatable = getBoolean(obj, ToolModelFields.UPDATABLE);
                    boolean activable_by_pin = getBoolean(obj, ToolModelFields.ACTIVABLE_BY_PIN);

                    tm.setId(id);
                    tm.setName(name);
                    tm.setSerial(serial);
                    tm.setKolCode(kol_code);
                    tm.setUpdatable(updatable);
                    tm.setActivable_by_pin(activable_by_pin);
                    // When the key is absent, the empty list made by the constructor stays in
                    // place.
                    if (obj.has(ToolModelFields.ACCESSORIES)) {
                        List<Accessory> accessories = AccessoryParser.getAccessories(obj);
                        tm.setAvailableAccessories(accessories);
                    }
                    tm.setFwVersion(fw_version);
                    tm.setDbVersion(db_version);
                    result.add(tm);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

}
