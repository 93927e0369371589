/*
 * Offers static debug, error, info and warning calls that pass through to LogableBase on one
 * lazily created instance. Output is gated by MainContext's debug flag, and any exception during
 * logging is discarded.
 */
package com.dranolix.mobile.hub.log;

import com.dranolix.mobile.hub.context.MainContext;

public class KLog extends LogableBase {

    private static KLog kLog;

    private KLog() {
    }

    /**
     * Lazy singleton with no synchronization; created on the first log call.
     */
    private static KLog getInstance() {
        if (kLog == null) {
            kLog = new KLog();
        }
        return kLog;
    }

    /**
     * Swallows every exception, so a logging failure never reaches the caller.
     */
    public static void d(String tag, String message) {
        try {
            KLog.getInstance().logDebug(tag, message);
        } catch (Exception e) {
        }
    }

    public static void e(String tag, String message) {
        try {
            KLog.getInstance().logError(tag, message);
        } catch (Exception e) {
        }

    }

    public static void i(String tag, String message) {
        try {
            KLog.getInstance().logInfo(tag, message);
        } catch (Exception e) {
        }

    }

    public static void w(String tag, String message) {
        try {
            KLog.getInstance().logWarning(tag, message);
        } catch (Exception e) {
        }

    }

    /**
     * Logging is active only while MainContext reports debug mode.
     */
    @Override
    public boolean isDebugMode() {
        return MainContext.getInstance().isDebug();
    }

}
