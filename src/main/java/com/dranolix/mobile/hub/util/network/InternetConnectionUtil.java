/*
 * Reports whether the device has an active network that is connected, by asking the activity's
 * ConnectivityManager.
 */
package com.dranolix.mobile.hub.util.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnectionUtil {

    /**
     * True only when the active network is connected; a network still connecting, no active
     * network or no activity gives false.
     */
    public static boolean isConnected(Activity activity) {
        if (activity == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts the same as having no active network, so the method
        // returns false instead of failing.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
