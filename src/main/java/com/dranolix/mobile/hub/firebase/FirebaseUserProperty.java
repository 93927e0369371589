/*
 * Two string constants, "kct_user" and "keyline_hub", with no other members.
 */
package com.dranolix.mobile.hub.firebase;

public class FirebaseUserProperty {
    public static final String KCT_USER = "kct_user";
    public static final String KEY_KEYLINE_HUB_ACTIVITY = "keyline_hub";
}
