/*
 * Wraps one profile field and its value in a one-key JSON object, keyed by the field's code, for a
 * single-field update; buildJsonData returns that object as text.
 */
package com.dranolix.mobile.common.connector.kct.user.profile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Create single field value to update on kct
 * 
 *
 */
public class UserProfileBuilder {
	public static JSONObject build(UserProfileField fieldName, Object fieldValue) throws JSONException {
		JSONObject returnData=new JSONObject();;
		// Only String, Boolean, Integer, Float and Long values are written. Any other value,
		// including null or a Double such as 3.5, leaves the object empty, so the text is {}.
		if(fieldValue instanceof String){
			returnData.put(fieldName.getCode(), (String)fieldValue);
		}else if(fieldValue instanceof Boolean){
			returnData.put(fieldName.getCode(), (Boolean)fieldValue);
		}else if(fieldValue instanceof Integer){
			returnData.put(fieldName.getCode(), (Integer)fieldValue);
		}else if(fieldValue instanceof Float){
			returnData.put(fieldName.getCode(), (Float)fieldValue);
		}else if(fieldValue instanceof Long){
			returnData.put(fieldName.getCode(), (Long)fieldValue);
		}
		
		return returnData;
	}
	public static String buildJsonData(UserProfileField fieldName, Object fieldValue) throws JSONException {
		JSONObject jsonData=build(fieldName,fieldValue);
		return jsonData.toString();
	}
}
