/*
 * Four string key constants, such as "userProfile" and "referrer"; the class holds no state or
 * behavior.
 */
package com.dranolix.mobile.hub.firebase;

public class FirebaseBundleKey {
    public static final String USER_PROFILE = "userProfile";
    public static final String KCT_CONNECTOR_VERSION = "kct_connector_version";
    public static final String SERVICE_TYPE = "service_type";
    public static final String INSTALL_REFERRER = "referrer";
}
