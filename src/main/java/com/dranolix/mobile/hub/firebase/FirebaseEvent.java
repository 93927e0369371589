/*
 * Five string constants naming events, from "sign_up" to "install_referrer"; the class has no
 * other members.
 */
package com.dranolix.mobile.hub.firebase;

public class FirebaseEvent {
    public static final String SIGN_UP = "sign_up";
    public static final String SIGN_IN = "sign_in";
    public static final String SIGN_OUT = "sign_out";
    public static final String START_ACTIVITY = "start_activity";
    public static final String INSTALL_REFERRER = "install_referrer";
}
