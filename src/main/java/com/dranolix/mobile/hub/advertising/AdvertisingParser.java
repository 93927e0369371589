/*
 * Reads single keys from the JSON object stored in a UtilUrl's url string. Each method returns an
 * empty string when the text is not valid JSON or the key is absent, printing the stack trace
 * instead of throwing.
 */
package com.dranolix.mobile.hub.advertising;

import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisingParser {

	/**
	 * Get string feature code from url advertising
	 */
	public static String getFeatureFromUrlJSON(UtilUrl urlObject) {
		String myFeature = "";
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(urlObject.getUrl());
			myFeature = jsonObject.getString("feature_code");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return myFeature;
	}

	/**
	 * Get string tool model code from url advertising
	 */
	public static String getToolFromUrlJSON(UtilUrl urlObject) {

		String mytools = "";
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(urlObject.getUrl());
			// "toolmodel_code" holds the comma-separated tool codes that AdvertisingAdapter later
			// splits.
			mytools = jsonObject.getString("toolmodel_code");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mytools;
	}
}
