/*
 * Turns the "kol_stats" array of a JSON response into ToolKolStatisticItem objects, taking each
 * item's field from its array index. parseData expands the composed values of those items into
 * name-to-count maps under a filter's zero rule. JSON errors reach the caller as the original
 * unchecked-thrown JSONException.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolKolStatisticsParser extends ResponseParser{

	private static final String KOL_STATS = "kol_stats";

	/**
	 * Returns null when "kol_stats" is absent. Otherwise the list holds only positions that map to
	 * a field and carry a value other than empty or "-", so it can be shorter than the array, and
	 * item order follows pos.
	 */
	private static List<ToolKolStatisticItem> parse(JSONObject json) throws JSONException{
		List<ToolKolStatisticItem> ret = null;
		if (json.has(KOL_STATS)){
			JSONArray arr = json.getJSONArray(KOL_STATS);
			ret = new ArrayList<ToolKolStatisticItem>(arr.length());

			for (int i = 0; i < arr.length(); i++){
				ToolKolStatisticsField field = ToolKolStatisticsField.getFieldByPos(i);
				if (field != null){
					String rawVal = arr.getString(i);

					// Items with "-" or empty text are skipped here, so every item returned has a
					// non-empty value.
					if (rawVal != null && !rawVal.isEmpty() && !rawVal.equals("-")){
						ToolKolStatisticItem val = new ToolKolStatisticItem(field, rawVal);
						ret.add(val);
					}
				}
			}
		}
		return ret;
	}

	public static List<ToolKolStatisticItem> parse(String responseText){
		try{
			JSONObject json = new JSONObject(responseText);
			List<ToolKolStatisticItem> result = parse(json);
			return result;
		}
		catch (JSONException e){
			throw sneakyThrow(e);
		}
	}

	/**
	 * Expects "name:count;name:count". Both separators must occur and the split must give more
	 * than one token, so "a:3;b:0" gives {a=3, b=0} ({a=3} with excludeZero), while "a:3" or
	 * "a:3;" gives an empty map because trailing empty tokens are dropped.
	 */
	public static Map<String, Integer> parseData(ToolKolStatisticsFilter filter, String rawVal){
		Map<String, Integer> ret = new HashMap<String, Integer>();
		if (rawVal.contains(";") && rawVal.contains(":")){
			String[] arr = rawVal.split(";");
			if (arr.length > 1){
				for (String token : arr){
					String[] parts = token.split(":");
					// Tokens without exactly one colon, and counts that are not integers, are
					// skipped, and a repeated name keeps its last count.
					if (parts.length == 2){
						try{
							Integer val = Integer.parseInt(parts[1]);
							if (val != null){
								if (filter.isExcludeZero()){
									if (val > 0){
										ret.put(parts[0], val);
									}
								}
								else{
									ret.put(parts[0], val);
								}
							}
						}
						catch (NumberFormatException e){
							/* nop */
						}
					}
				}
			}
		}
		// Never null; an empty map means no pairs survived parsing or filtering.
		return ret;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T{
		throw (T) thrown;
	}

}
