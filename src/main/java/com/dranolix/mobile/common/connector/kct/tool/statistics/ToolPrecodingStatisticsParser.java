/*
 * Turns a JSON response into a list of ToolPrecodingStatistics, one for each entry of the
 * "precoding" array that yields an item. Each entry's month string sets the period, and its total
 * becomes the PRECODING statistic.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolPrecodingStatisticsParser extends ResponseParser {

    private static final String PRECODING_STATS = "precoding";

    @SneakyThrows
    public static List<ToolPrecodingStatistics> parse(String response) {
        return parse(new JSONObject(response));
    }

    private static List<ToolPrecodingStatistics> parse(JSONObject json) throws JSONException {
        // Stays null when the precoding key is absent, so callers get null rather than an empty
        // list.
        List<ToolPrecodingStatistics> response = null;
        if (json.has(PRECODING_STATS)) {
            JSONArray jsonArray = json.getJSONArray(PRECODING_STATS);
            response = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                ToolPrecodingStatistics items = parseItem(jsonArray.getJSONObject(i));
                // Entries without a total come back null and are dropped, so the list can be
                // shorter than the array.
                if (items != null) {
                    response.add(items);
                }
            }
        }
        return response;
    }

    private static ToolPrecodingStatistics parseItem(JSONObject json) throws JSONException {
        ToolPrecodingStatistics response = new ToolPrecodingStatistics();
        // JSON key order is not fixed, so the month key is moved ahead of "total", whose item
        // copies the month at call time.
        List<String> keys = new ArrayList<String>(json.keySet());
        if (keys.remove("month")) {
            keys.add(0, "month");
        }
        for (String key : keys) {
            if (key.equals("month")) {
                String value = getString(json, "month");
                if (value != null) {
                    String[] split = value.split("-");
                    // A value with two hyphens splits into year, month and day parts; any other
                    // value, including one with a single hyphen, is kept whole as the month.
                    if (split.length == 3) {
                        response.setYear(split[0]);
                        response.setMonth(split[1]);
                        response.setDay(split[2]);
                    } else {
                        response.setMonth(value);
                    }
                } else {
                    // The value is null here, so the month is cleared.
                    response.setMonth(value);
                }
            }
            if (key.equals("total")) {
                // If getInteger gives null, addStatistic stores 0, so a present total key always
                // yields an item.
                Integer value = getInteger(json, key);
                response.addStatistic(ToolPrecodingStatisticsField.PRECODING, value);
            }
        }

        // An entry with no total key holds no items and is reported as null.
        return response.getStatistics().size() == 0 ? null : response;
    }

}
