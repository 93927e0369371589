/*
 * Builds the RequestHeader from the app's MainContext, the chosen ServiceType and the running
 * Android release.
 */
package com.dranolix.mobile.hub.request;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;

public class RequestHeaderBuilder {

    /**
     * App name, version and service type as in the KCT header, the Android release, and the
     * current language when the language context exists.
     */
    public static RequestHeader build(ServiceType serviceType, MainContext mainContext) {
        String appName = mainContext.getAppName() + " " + mainContext.getAppVersion() + " " + serviceType.toString();
        // When the language context is absent, lang is null, and NoonicSendRequestInfo then sends
        // no Accept-Language header.
        String lang = mainContext.getLanguageContext() != null ? mainContext.getLanguageContext().getCurrentLanguageId() : null;
        // VERSION.RELEASE is the user-visible Android version string, e.g. "13".
        return new RequestHeader(appName, "Android", android.os.Build.VERSION.RELEASE, lang);
    }
}
