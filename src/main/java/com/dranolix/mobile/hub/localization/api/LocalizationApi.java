/*
 * Builds a request URL for the OpenStreetMap Nominatim search endpoint by joining the given query
 * parameters with '&' and then adding JSON output with address details.
 */
package com.dranolix.mobile.hub.localization.api;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;
import java.util.List;

public class LocalizationApi {
	private static String BASE_URL = ServerUrl.of("https://nominatim.openstreetmap.org/search?");
	private static String DEFAULT_PARAM = "format=json&addressdetails=1";

	public static String getURL(List<String> params) {

		StringBuilder url = new StringBuilder();
		url.append(BASE_URL);

		if (params != null) {
			for (int i = 0; i < params.size(); i++) {
				if (i != 0) {
					url.append("&");
				}
				url.append(params.get(i));
			}
		}

		// If the built string ends with '?', the defaults follow at once; otherwise '&' separates
		// them, so ["q=a","city=b"] gives base + "q=a&city=b&format=json&addressdetails=1".
		if (!url.toString().endsWith("?")) {
			url.append("&");
		}

		url.append(DEFAULT_PARAM);

		return url.toString();
	}
}
