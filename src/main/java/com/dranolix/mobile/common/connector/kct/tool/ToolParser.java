/*
 * Builds Tool objects from JSON server responses and turns selected Tool fields back into a JSON
 * string. Single objects, arrays and raw strings all end in getTool(JSONObject), which copies each
 * known key onto a new Tool. Responses lacking a model or an id are rejected with the shared
 * read-tool error. A malformed string given to getTool(String) instead surfaces as an undeclared
 * JSONException through sneakyThrow, not as a KctToolException.
 */
package com.dranolix.mobile.common.connector.kct.tool;

import com.dranolix.mobile.common.connector.kct.accessory.AccessoryParser;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolParser extends ResponseParser {

	public static Tool getTool(String response) throws KctToolException {
		try {
			// A JSON syntax error here is not converted into a KctToolException. The JSONException
			// is rethrown as is, even though the signature does not declare it.
			return getTool(new JSONObject(response));
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	public static Tool getTool(JSONObject response) throws KctToolException {
    	try {
    		String model = getString(response, "model");
    		// The model is the only value needed to construct a Tool, so a missing one stops
    		// parsing before any other field is read.
    		if(model==null){
				throw KctToolException.readToolError;
			}
			Tool tool = new Tool(model);
			
			tool.setSerial(getString(response, "serial"));
			tool.setUid(getString(response, "uid"));
			tool.setId(getLong(response, "id"));
			tool.setCreatedAt(getString(response, "createdAt"));
			tool.setUpdatedAt(getString(response, "updatedAt"));
			tool.setUserId(getLong(response, "userId"));
			tool.setAntennaSerial(getString(response, "antennaSerial"));
			tool.setExtSerial(getString(response, "ext_serial"));
			tool.setToolModel_id(getLong(response, "tool_model_id"));
			tool.setFwVersion(getString(response, "fw_version"));
			tool.setDbVersion(getString(response, "db_version"));
			tool.setWholesaler_code(getString(response, "wholesaler_code"));
			tool.setWholesaler_email(getString(response, "wholesaler_email"));
			tool.setAddress(getString(response, "address"));
			tool.setZipcode(getString(response, "zipcode"));
			tool.setEula_enabled(getBoolean(response, "eula_enabled"));
			tool.setToolId(getLong(response, "tool_id"));
			tool.setLabel(getString(response, "label"));
			tool.setState(getString(response, "state"));
			tool.setProvince(getString(response, "province"));
			tool.setCity(getString(response, "city"));
			tool.setEula(getBoolean(response, "eula"));
			tool.setMegamosEnableAt(getString(response, "megamosEnableAt"));
			tool.setSerialOld(getString(response, "serialOld"));
			tool.setTestStatus(getString(response, "testStatus"));
			tool.setTestedAt(getString(response, "testedAt"));
			tool.setUpdatable(getBoolean(response, "updatable"));
			tool.setLegacy(getBoolean(response, "legacy"));
			tool.setSoldAt(getString(response, "sold_at"));
			tool.setDescription(getString(response, "description"));
			// The whole response object is handed over, and AccessoryParser decides which keys to
			// read from it.
			tool.setAccessories(AccessoryParser.getAccessories(response));
			tool.setLatitude(getDouble(response, "latitude"));
			tool.setLongitude(getDouble(response, "longitude"));
			tool.setLast_fw_updated_at(getString(response, "last_fw_updated_at"));
			tool.setAlive_timeout(getInteger(response, "alive_timeout"));
			tool.setLink_mobile_number(getString(response, "link_mobile_number"));
			tool.setActivation_pin(getString(response, "activation_pin"));
			tool.setNext_use_inspection(getInteger(response, "next_use_inspection"));
			tool.setNext_age_inspection(getInteger(response, "next_age_inspection"));
			// A response with no enabled key counts as enabled. When the key is present, its value
			// is used.
			if(response.has("enabled")){
				tool.setEnabled(getBoolean(response, "enabled"));
			}else{
				tool.setEnabled(true);
			}
			
			// The id is checked only after every field is copied. A response without an id still
			// fails as a whole, and no partly filled Tool is returned.
			if(tool.getId()==null)
				throw KctToolException.readToolError;
			return tool;
		} catch (JSONException e) {
			e.printStackTrace();
			// The JSON message is attached as details to the shared read-tool error.
			throw KctToolException.readToolError.setExceptionDetails(e.getMessage());
		}
	}
	
	public static String getToolUserForUpdate(Tool tool){
		JSONObject json = new JSONObject();
		try {
			// Only these eleven fields are sent. In org.json, putting a null value removes the
			// key, so any field whose getter returns null is left out of the output.
			json.put("address", tool.getAddress());
			json.put("zipcode", tool.getZipcode());
			json.put("label", tool.getLabel());
			json.put("state", tool.getState());
			json.put("province", tool.getProvince());
			json.put("city", tool.getCity());
			json.put("eula", tool.isEula());
			json.put("latitude", tool.getLatitude());
			json.put("longitude", tool.getLongitude());
			json.put("tool_id", tool.getToolId());
			json.put("link_mobile_number", tool.getLink_mobile_number());
			return json.toString();
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	public static List<Tool> getTools(String response) throws KctToolException, JSONException {
		List<Tool> list = new ArrayList<Tool>();
		// A null response gives an empty list. If any single element fails in getTool, the whole
		// call throws, so no partial list comes back.
		if(response!=null){
			JSONArray jsonTools = new JSONArray(response);
			for(int i=0;i<jsonTools.length();i++)
				list.add(getTool(jsonTools.getJSONObject(i)));
		}
		return list;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
