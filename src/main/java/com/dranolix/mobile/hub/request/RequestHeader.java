/*
 * Immutable client details sent with a request. getUserAgent joins the app name, OS and version
 * into one line, and getLang gives the language to send on its own.
 */
package com.dranolix.mobile.hub.request;

/**
 * What a user request tells the receiving service about the app that sends it. Built once by
 * RequestHeaderBuilder when the services start.
 */
public class RequestHeader {

    private final String clientAppName;
    private final String clientOs;
    private final String clientVersion;
    private final String lang;

    /**
     * No argument is checked, so a null part shows up as "null" in the user agent.
     */
    public RequestHeader(String clientAppName, String clientOs, String clientVersion, String lang) {
        this.clientAppName = clientAppName;
        this.clientOs = clientOs;
        this.clientVersion = clientVersion;
        this.lang = lang;
    }

    /**
     * Null when no language was known at start-up.
     */
    public String getLang() {
        return lang;
    }

    /**
     * e.g. "Hub 1.2 REAL (Android 13)".
     */
    public String getUserAgent() {
        return clientAppName + " (" + clientOs + " " + clientVersion + ")";
    }
}
