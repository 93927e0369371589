/*
 * Records where an install came from. On the first-launch broadcast, it builds an install referrer
 * client and connects with itself as the listener. When setup finishes with OK, it reads the
 * referrer string, sends it to Firebase Analytics as an "install_referrer" event with a "referrer"
 * parameter, and ends the connection. Every other response code is only logged. The Firebase
 * instance is taken from MainContext when the receiver is constructed, before any broadcast
 * arrives.
 */
package com.dranolix.mobile.hub.installreferrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.log.KLog;

public class InstallReferrerReceiver extends BroadcastReceiver
        implements InstallReferrerStateListener {

    public static final String LOG_TAG = "InstallReferrerReceiver";

    private InstallReferrerClient referrerClient;
    private FirebaseAnalytics firebase;

    public InstallReferrerReceiver() {
        firebase = MainContext.getInstance().getFirebaseAnalyticsInstance();
    }

    /**
     * Builds a client on the first call and reuses it afterwards. onReceive does not call this
     * method; it always builds a new client into the same field, which this method will then
     * return.
     */
    public InstallReferrerClient getReferrerClient(Context context){
        if (referrerClient == null){
            referrerClient = InstallReferrerClient.newBuilder(context).build();
        }
        return referrerClient;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        KLog.d(LOG_TAG,"InstallReferrer onInstallReferrerServiceDisconnected()");
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                KLog.d(LOG_TAG,"InstallReferrer Response.OK");
                try {
                    // Without a client there is nothing to read, so no event is sent.
                    if (referrerClient == null) {
                        return;
                    }
                    // Connection established
                    ReferrerDetails response = referrerClient.getInstallReferrer();
                    String referrerUrl = response.getInstallReferrer();
                    // The click and install-begin timestamps, in seconds, are read, but only the
                    // referrer string goes into the event.
                    long referrerClickTime = response.getReferrerClickTimestampSeconds();
                    long appInstallTime = response.getInstallBeginTimestampSeconds();

                    KLog.d(LOG_TAG,"InstallReferrer " + referrerUrl);

                    // Send firebase event
                    Bundle param = new Bundle();
                    param.putString("referrer", referrerUrl);
                    firebase.logEvent("install_referrer", param);

                    referrerClient.endConnection();
                } catch (RemoteException e) {
                    KLog.d(LOG_TAG,"" + e.getMessage());
                } catch (Exception e){
                   e.printStackTrace();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                KLog.d(LOG_TAG,"InstallReferrer Response.FEATURE_NOT_SUPPORTED");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                KLog.d(LOG_TAG,"InstallReferrer Response.SERVICE_UNAVAILABLE");
                break;
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                KLog.d(LOG_TAG,"InstallReferrer Response.DEVELOPER_ERROR");
                break;
            case -1:
                KLog.d(LOG_TAG,"InstallReferrer Response.SERVICE_DISCONNECTED");
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action, or an intent with no action, is ignored. Checking for null first keeps
        // equals from being called on null.
        if(intent.getAction() != null && intent.getAction().equals(Intent.ACTION_PACKAGE_FIRST_LAUNCH)) {
            KLog.d(LOG_TAG,"InstallReferrer onReceive: ACTION_PACKAGE_FIRST_LAUNCH");
            referrerClient = InstallReferrerClient.newBuilder(context).build();
            referrerClient.startConnection(this);
        }
    }
}
