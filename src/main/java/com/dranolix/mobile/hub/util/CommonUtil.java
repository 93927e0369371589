/*
 * Static helpers that convert between byte arrays, uppercase hex and big-endian numbers, and that
 * parse and format dates with a new SimpleDateFormat on each call, in the default time zone. The
 * string parsers return null instead of throwing when text fails their pattern. getUserDateView
 * builds on getDateFromServerDate, and getDateFrom reaches its Date through getDateFromMills.
 */
package com.dranolix.mobile.hub.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtil {

    /* the hex chars */
    private static final String HEXES = "0123456789ABCDEF";

    /**
     * Returns hex and capitalize
     *
     * @return the hex
     */
    public static String byteToHex(final byte[] raw) {
        if (raw == null) {
            return null;
        }
    /* the hex value */
        final StringBuilder hex = new StringBuilder(raw.length * 2);

    /* loop on bytes */
        for (byte b : raw) {
            // Masking before shifting keeps a negative byte's sign bits out of the index: (byte)
            // 0xFF gives 15 and 15, so FF, and 0x3A gives 3A.
            hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt((b & 0x0F)));
        }

        return hex.toString();
    }

    public static long bytesToLong(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
        // Needs exactly eight bytes: more overflow the buffer, and fewer leave the limit short
        // after flip, so getLong underflows.
        buffer.put(bytes);
        // Without flip the position would sit at 8 and getLong would underflow; the read is
        // big-endian, the inverse of longToBytes.
        buffer.flip();//need flip
        return buffer.getLong();
    }

    public static byte[] getByteArray(final short number) {
        ByteBuffer b = ByteBuffer.allocate(2);
        // Big-endian, so 0x1234 becomes {0x12, 0x34}.
        b.putShort(number);
        byte result[] = b.array();
        return result;
    }

    public static long getCurrentMills() {
        return System.currentTimeMillis();
    }

    public static String getDateFrom(final long mills) {
        final Date date = getDateFromMills(mills);
        // XXX prints the offset as +01:00, or as Z for a zero offset.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        return sdf.format(date);
    }

    public static Date getDateFromLock(final String stringDate) {
        Date result = null;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            result = sdf.parse(stringDate);
        } catch (ParseException pe) {
            return null;
        }
        return result;
    }

    public static Date getDateFromMills(final long mills) {
        return getDateFromMillsString(mills);
    }

    public static String getDateFromMillsString(final long mills, final String pattern) {
        final Date date = getDateFromMillsString(mills);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static Date getDateFromMillsString(final long mills) {
        return new Date(mills);
    }

    public static Date getDateFromServerDate(final String stringDate) {
        Date result = null;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        try {
            // On failure result is still null and the pattern without milliseconds is tried, so
            // null comes back only if neither pattern matches.
            result = sdf.parse(stringDate);
            return result;
        } catch (ParseException e) {
            // fall back to the format without milliseconds
        }

        final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        try {
            result = sdf2.parse(stringDate);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return result;
    }

    public static Date getDateFromString(final String stringDate, final String pattern) {
        Date result = null;
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            result = sdf.parse(stringDate);
        } catch (ParseException pe) {
            return null;
        }
        return result;
    }

    /**
     * Return a date formatted in string by specific rule
     */
    public static String getDateStringByFormat(final Date date, final String pattern) {
        if (date == null || pattern == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String getUserDateView(final String rawDate) {
        String result = rawDate;
        final Date date = getDateFromServerDate(rawDate);
        // Unparseable input comes back unchanged; otherwise the newline in the pattern splits date
        // and time onto two lines.
        if (date == null) {
            return result;
        }
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");
        result = sdf.format(date);
        return result;
    }

    public static byte[] hexToByte(String hexString) {
        int len = hexString.length();
        // Needs an even count of hex digits, since an odd length makes charAt(i + 1) throw; "0aFF"
        // gives {0x0A, (byte) 0xFF}.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * long to 8 byte.
     */
    public static byte[] longToBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
        // 1L becomes seven zero bytes followed by 0x01.
        buffer.putLong(value);
        return buffer.array();
    }
}
