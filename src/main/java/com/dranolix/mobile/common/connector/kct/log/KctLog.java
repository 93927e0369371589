/*
 * Static logging front end: the static d, e, i and w methods forward to the abstract debug, error,
 * info and warning methods of one shared instance, and use the tag "KCT" when no tag is passed.
 */
package com.dranolix.mobile.common.connector.kct.log;

public abstract class KctLog {

    private static String TAG = "KCT";
    private static KctLog log;

    public KctLog() {
        // Each construction replaces the shared target, so the latest subclass instance receives
        // every call, and one must exist before any static method is used.
        log = this;
    }

    public static void d(String msg) {
        log.debug(TAG, msg);
    }

    public static void d(String tag, String msg) {
        log.debug(tag, msg);
    }

    public abstract void debug(String tag, String msg);

    public static void e(String msg) {
        log.error(TAG, msg);
    }

    public static void e(String tag, String msg) {
        log.error(tag, msg);
    }

    public abstract void error(String tag, String msg);

    public abstract void info(String tag, String msg);

    public static void i(String msg) {
        log.info(TAG, msg);
    }

    public static void i(String tag, String msg) {
        log.info(tag, msg);
    }

    public static void w(String msg) {
        log.warning(TAG, msg);
    }

    public static void w(String tag, String msg) {
        log.warning(tag, msg);
    }

    public abstract void warning(String tag, String msg);
}
