/*
 * Routes the KCT connector's log calls to Android logging, but only when debug mode was requested
 * at construction; debug messages go through KLog, while error, info and warning go straight to
 * android.util.Log.
 */
package com.dranolix.mobile.hub.kct;

import android.util.Log;

import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.hub.log.KLog;

public class KctLogDefault extends KctLog {
    /**
     * Fixed by the constructor; when false, each of the four overrides drops its message.
     */
    private boolean isDebugMode = false;

    public KctLogDefault(boolean isDebugMode) {
        super();
        this.isDebugMode = isDebugMode;
    }

    @Override
    public void debug(String componentName, String message) {
        if (isDebugMode) {
            KLog.d(componentName, message);
        }
    }

    @Override
    public void error(String componentName, String message) {
        if (isDebugMode) {
            Log.e(componentName, message);
        }
    }

    @Override
    public void info(String componentName, String message) {
        if (isDebugMode) {
            Log.i(componentName, message);
        }
    }

    @Override
    public void warning(String componentName, String message) {
        if (isDebugMode) {
            Log.w(componentName, message);
        }
    }

}
