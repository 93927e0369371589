/*
 * Turns a JSON response holding a "cracks" array into ToolCrackStatistics objects, one per array
 * entry that carries at least one counter. Each entry object's "month" key is split into year,
 * month and day, and every other key becomes a counter field through ToolCrackStatisticsField's
 * code lookup. JSON errors reach the caller as the original unchecked-thrown JSONException.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolCrackStatisticsParser extends ResponseParser{

	private static final String CRACKS_STATS = "cracks";

	/**
	 * Returns null when the "cracks" key is absent, but an empty list when it is present and every
	 * entry is dropped, so callers must handle both cases.
	 */
	private static List<ToolCrackStatistics> parse(JSONObject json) throws JSONException{
		List<ToolCrackStatistics> ret = null;
		if (json.has(CRACKS_STATS)){
			JSONArray crackStats = json.getJSONArray(CRACKS_STATS);
			JSONObject crackStat;

			ret = new ArrayList<ToolCrackStatistics>(crackStats.length());
			ToolCrackStatistics crack;
			for (int i = 0; i < crackStats.length(); i++){
				// Each array element must be an object; anything else makes getJSONObject throw,
				// which ends the whole parse.
				crackStat = crackStats.getJSONObject(i);

				crack = parseItem(crackStat);
				if (crack != null){
					ret.add(crack);
				}
			}
		}
		return ret;
	}

	/**
	 * Builds one statistics set from one entry object and returns null when the entry yields no
	 * counters.
	 */
	private static ToolCrackStatistics parseItem(JSONObject crackStat) throws JSONException{
		ToolCrackStatistics crack = new ToolCrackStatistics();
		// JSON key order is not fixed, so the month key is moved ahead of the counts before they
		// are added.
		List<String> keys = new ArrayList<String>(crackStat.keySet());
		if (keys.remove("month")){
			keys.add(0, "month");
		}
		for (String key : keys){
			if (key.equals("month")){
				String month = getString(crackStat, "month");
				if (month != null){
					// A value with exactly three dash-separated parts fills year, month and day.
					// Any other shape, or a null value, is stored whole as the month, with year
					// and day left null.
					String[] dateData = month.split("-");
					if (dateData.length == 3){
						crack.setYear(dateData[0]);
						crack.setMonth(dateData[1]);
						crack.setDay(dateData[2]);
						continue;
					}
				}
				crack.setMonth(month);
			}
			else{
				// Every non-month key is treated as a counter. Unknown keys fall to OTHER, and a
				// null value is added as 0 by addStatistic.
				ToolCrackStatisticsField field = ToolCrackStatisticsField.getToolCrackStatisticsField(key);
				Integer val = getInteger(crackStat, key);
				crack.addStatistic(field, val);
			}
		}
		// An entry with only a month key, or with no keys at all, yields no items and is dropped
		// here.
		return (crack.getStatistics().size() > 0) ? crack : null;
	}

	/**
	 * Public entry point. It parses the text as a JSON object and delegates to the private parse,
	 * so the result may be null as described there.
	 */
	public static List<ToolCrackStatistics> parse(String responseText){
		try{
			JSONObject json = new JSONObject(responseText);
			List<ToolCrackStatistics> result = parse(json);
			return result;
		}
		catch (JSONException e){
			// The JSONException itself propagates without being wrapped. The throw keyword only
			// marks the branch as ending, since sneakyThrow never returns.
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T{
		// T is inferred as RuntimeException at the call site, so the unchecked cast has no runtime
		// effect and the checked exception passes through undeclared.
		throw (T) thrown;
	}

}
