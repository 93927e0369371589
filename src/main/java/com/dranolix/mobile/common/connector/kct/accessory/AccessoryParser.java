package com.dranolix.mobile.common.connector.kct.accessory;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an accessory parser for JSON file.
 *
 */
public class AccessoryParser extends ResponseParser {

    /**
     * Returns List of accessories of {@link  Accessory} from server response.
     *
     * @param response The JSONArray representing a list of accessories.
     * @return A list of {@link  Accessory} from response, empty if response is null.
     */
    public static List<Accessory> getAccessories(String response) {
        // A null response gives an empty list, never null.
        List<Accessory> result = new ArrayList<Accessory>();
        if (response != null) {
            try {
                JSONArray jSONArray = new JSONArray(response);
                for (int i = 0; i < jSONArray.length(); i++) {

                    // A non-object element throws here, which aborts the whole list rather than
                    // skipping that element.
                    JSONObject jSONObject = jSONArray.getJSONObject(i);

                    // parses all data of an accessory
                    Accessory accessory = getAccessory(jSONObject);
                    if (accessory != null) {
                        // adds the accessory to the list
                        result.add(accessory);
                    }
                }
            } catch (JSONException ex) {
                // rethrow never returns. The throw keeps the compiler satisfied, and the
                // JSONException reaches callers unwrapped even though this method declares none.
                throw rethrow(ex);
            }
        }

        return result;
    }

     /**
     * Returns List of accessories of {@link  Accessory} from a JSON object.
     *
     * @param jSONObject The JSONObject representing a list of accessories.
     * @return A list of {@link Accessory} from response, otherwise an empty list.
     */
    public static List<Accessory> getAccessories(JSONObject jSONObject) throws JSONException {
        // Unlike the String overload, JSONException reaches the caller as a checked exception. A
        // missing "accessories" key or a null object gives an empty list.
        List<Accessory> accessories = new ArrayList<>();
        if (jSONObject != null && jSONObject.has(AccessoryFields.ACCESSORIES)) {
            JSONArray accessoryArray = jSONObject.getJSONArray(AccessoryFields.ACCESSORIES);
            if (accessoryArray != null) {
                for (int i = 0; i < accessoryArray.length(); i++) {
                    Accessory accessory = AccessoryParser.getAccessory(accessoryArray.getJSONObject(i));
                    if (accessory != null) {
                        accessories.add(accessory);
                    }
                }
            }
        }
        return accessories;
    }

    /**
     * Returns {@link  Accessory} from server response.
     *
     * @param jSONObject a <code>JSONObject</code> representing that contains the accessory.
     * @return A {@link  Accessory} from jSONObject, otherwise null.
     */
    public static Accessory getAccessory(JSONObject jSONObject) {
        Accessory result = null;
        if (jSONObject != null) {
            try {
                // get values
                Long id = getLong(jSONObject, AccessoryFields.ID);
                String serialNumber = getString(jSONObject, AccessoryFields.SERIAL);
                String mac = getString(jSONObject, AccessoryFields.MAC);
                Long toolId = getLong(jSONObject, AccessoryFields.TOOL_ID);

                // check values
                if (id == null || serialNumber == null) {
                    // An accessory needs both an id and a serial; without either, null is returned
                    // and list callers skip the entry.
                    return result;
                }

                // The accessory is created before its model is parsed, so an exception thrown
                // while reading the model is caught below and this partly filled accessory is
                // returned.
                result = new Accessory();
                result.setId(id);
                result.setSerial(serialNumber);
                result.setMac(mac);
                result.setToolId(toolId);

                JSONObject jsonAccessoryModel;

                // check if accessoryModel object exists
                if (jSONObject.has(AccessoryFields.ACCESSORY_MODEL)) {
                    jsonAccessoryModel = jSONObject.getJSONObject(AccessoryFields.ACCESSORY_MODEL);
                    if (jsonAccessoryModel != null) {
                        // get values
                        Long modelId = getLong(jsonAccessoryModel, AccessoryFields.ACCESSORY_MODEL_ID);
                        String code = getString(jsonAccessoryModel, AccessoryFields.ACCESSORY_CODE);
                        String name = getString(jsonAccessoryModel, AccessoryFields.ACCESSORY_MODEL_NAME);

                        // check values
                        if (modelId == null || name == null || code == null) {
                            // An incomplete model drops the whole accessory, not just the model.
                            // When the accessory_model key is absent instead, the accessory is
                            // still returned with a null model.
                            return null;
                        }
                        // create accessory model
                        AccessoryModel accessoryModel = new AccessoryModel();
                        accessoryModel.setId(modelId);
                        accessoryModel.setName(name);
                        accessoryModel.setCode(code);

                        // set the model on the accessory
                        result.setAccessoryModel(accessoryModel);
                    }
                }

            } catch (JSONException ex) {
                // an accessory created before the failure is still returned
                ex.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, and T is inferred as RuntimeException at the call site,
        // so a checked exception escapes without a throws clause. The declared return type only
        // lets callers write "throw rethrow(ex)".
        throw (T) thrown;
    }

}
