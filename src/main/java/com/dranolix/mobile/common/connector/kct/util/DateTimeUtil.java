/*
 * Static helpers that parse server timestamps into Date and measure the gap between two dates in
 * several units. Parsing tries an ISO-style pattern with a zone offset first, then the same
 * pattern without one. Unit differences go through ChronoUnit on Instants, except months, which
 * need zoned date-times.
 */
package com.dranolix.mobile.common.connector.kct.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public class DateTimeUtil {
    public static Date getDateFromServerResponse(String timestamp) {
        // Null gives null, and so does text that matches neither pattern, after its stack trace is
        // printed.
        if(timestamp == null) return null;

        // XXX accepts offsets written as Z or +01:00.
        String pattern = "yyyy-MM-dd'T'HH:mm:ssXXX";

        DateFormat df = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = df.parse(timestamp);
        }
        catch(ParseException e) {
            // Fall back to a timestamp without zone offset
            pattern = "yyyy-MM-dd'T'HH:mm:ss";
            // With no offset in the text, this format reads the time in the JVM's default time
            // zone.
            df = new SimpleDateFormat(pattern);
            try {
                date = df.parse(timestamp);
            }
            catch(ParseException ex) {
                ex.printStackTrace();
            }
        }
        return date;
    }

    public static long getDaysBeetweenDates(Date fromDate, Date toDate) {
        // ChronoUnit truncates toward zero and goes negative when toDate is earlier; for example
        // 47 hours apart gives 1 day. Null dates throw NullPointerException.
        return ChronoUnit.DAYS.between(fromDate.toInstant(), toDate.toInstant());
    }

    public static long getHoursBeetweenDates(Date fromDate, Date toDate) {
        return ChronoUnit.HOURS.between(fromDate.toInstant(), toDate.toInstant());
    }

    public static long getMinutesBeetweenDates(Date fromDate, Date toDate) {
        return ChronoUnit.MINUTES.between(fromDate.toInstant(), toDate.toInstant());
    }

    public static long getMonthsBeetweenDates(Date fromDate, Date toDate) {
        ZoneId zone = ZoneId.systemDefault();
        // Instant has no calendar, so MONTHS on Instants is unsupported; both dates are zoned in
        // the system default zone, which makes month length depend on that zone.
        return ChronoUnit.MONTHS.between(fromDate.toInstant().atZone(zone), toDate.toInstant().atZone(zone));
    }

    public static long getSecondsBeetweenDates(Date fromDate, Date toDate) {
        return ChronoUnit.SECONDS.between(fromDate.toInstant(), toDate.toInstant());
    }

    /**
     * Each slot is a separate total from fromDate, not a breakdown; for example 90 minutes apart
     * gives [0, 0, 1, 90].
     */
    public static long[] getTimeBeetweenDate(Date fromDate, Date toDate) {
        long[] time = new long[4];

        time[0] = getMonthsBeetweenDates(fromDate, toDate);
        time[1] = getDaysBeetweenDates(fromDate, toDate);
        time[2] = getHoursBeetweenDates(fromDate, toDate);
        time[3] = getMinutesBeetweenDates(fromDate, toDate);

        return time;
    }
}
