/*
 * Switches the keep-screen-on flag on an activity's window: clearing it lets the display turn off
 * as usual, while adding it keeps the screen lit while that window is visible.
 */
package com.dranolix.mobile.hub.util.display;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class KeepOffOnMonitorUtil {

    public static void keepOffMonitor(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void keepOnMonitor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
