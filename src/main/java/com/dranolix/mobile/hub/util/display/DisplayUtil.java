/*
 * Reads the screen size in density-independent pixels, and the orientation, from the context's
 * current resources and configuration.
 */
package com.dranolix.mobile.hub.util.display;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class DisplayUtil {

    /**
     * Display width in dp, e.g. 1080 pixels at density 3 gives 360.
     */
    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Float division, then rounding: 1080 pixels at density 2.625 gives 411.43, which rounds
        // to 411.
        return Math.round(metrics.widthPixels / metrics.density);
    }

    /**
     * Display height in dp, like getDisplayWidth.
     */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.heightPixels / metrics.density);
    }

    public static boolean isLandscape(Context context) {
        // Every other orientation, portrait or undefined, gives false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
