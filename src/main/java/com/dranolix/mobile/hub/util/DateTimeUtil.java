/*
 * Formats Date values into display texts, using the device's default locale and time zone. A new
 * SimpleDateFormat is made on each call because that class is not thread-safe.
 */
package com.dranolix.mobile.hub.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date texts for the screens and the log reports. Server timestamps are parsed by the connector's
 * DateTimeUtil.
 */
public class DateTimeUtil {

    /**
     * Formats a server timestamp with the month written out in the device language, e.g.
     * "2024-03-14T09:05:00Z" gives "14 March 2024". Returns null when the timestamp is null or
     * cannot be parsed.
     */
    public static String getDateFromServerResponseMonthExt(String timestamp) {
        Date date = com.dranolix.mobile.common.connector.kct.util.DateTimeUtil.getDateFromServerResponse(timestamp);
        if (date == null) {
            return null;
        }
        // The format uses the default locale, so the full month name follows the device language.
        return new SimpleDateFormat("dd MMMM yyyy").format(date);
    }

    /**
     * Date and time in the default time zone, e.g. "2024-03-14 09:05:00". A null date gives "-".
     */
    public static String getDateString(Date date) {
        if (date == null) {
            return "-";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
