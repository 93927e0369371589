/*
 * Turns UtilUrl records from the connector into AdvertisingResource objects. Plain fields are
 * copied across, and the url string is read as JSON through AdvertisingParser to fill the
 * comma-separated tool-model and feature code lists.
 */
package com.dranolix.mobile.hub.advertising;

import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdvertisingAdapter {

	/**
	 * Returns null for a null input; otherwise a resource with both lists at their empty defaults
	 * unless parsing yields a value.
	 */
	public static AdvertisingResource adapt(UtilUrl utilurl) {

		AdvertisingResource ar = null;
		if (utilurl != null) {
			ar = new AdvertisingResource();

			ar.setId(utilurl.getId());
			ar.setCode(utilurl.getCode());
			ar.setLang(utilurl.getLang());
			ar.setGroup(utilurl.getGroup());
			ar.setUrl(utilurl.getUrl());

			// Parsing is attempted only when a url is present; without one both lists stay empty.
			if (utilurl.getUrl() != null) {
				String tools = AdvertisingParser.getToolFromUrlJSON(utilurl);
				// Lists are set when the value is not empty, e.g. "mavik,stak" becomes
				// [mavik, stak]; an empty value leaves the default empty list.
				if (!tools.isEmpty()) {
					// String.split drops trailing empty pieces, so "mavik,stak," gives [mavik,
					// stak], and Arrays.asList returns a fixed-size list.
					String[] toolsList = tools.split(",");
					if (toolsList != null && toolsList.length > 0) {
						ar.setToolModelCodes(Arrays.asList(toolsList));
					}
				}
				String features = AdvertisingParser.getFeatureFromUrlJSON(utilurl);
				if (!features.isEmpty()) {
					// Parses the url JSON a second time, which yields the same string already held
					// in features.
					String[] featuresList = AdvertisingParser.getFeatureFromUrlJSON(utilurl).split(",");
					if (featuresList != null && featuresList.length > 0) {
						ar.setFeatureCodes(Arrays.asList(featuresList));
					}
				}
			}
		}
		return ar;
	}

	/**
	 * A null list gives null; null elements are skipped, so the result can be shorter than the
	 * input while keeping its order.
	 */
	public static List<AdvertisingResource> adapt(List<UtilUrl> list) {

		List<AdvertisingResource> adapted = null;
		if (list != null) {
			adapted = new ArrayList<AdvertisingResource>();
			for (UtilUrl utilurl : list) {
				AdvertisingResource ar = adapt(utilurl);
				if (ar != null) {
					adapted.add(ar);
				}
			}
		}
		return adapted;
	}
}
