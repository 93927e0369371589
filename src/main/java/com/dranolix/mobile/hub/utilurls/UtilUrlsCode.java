/*
 * Codes for utility URL entries; getCode returns each constant's name, already upper case.
 */
package com.dranolix.mobile.hub.utilurls;

public enum UtilUrlsCode {

    EULA,
    PRIVACY,
    TERMS_AND_CONDITIONS,
    EVENTS,
    NEWS,
    KEYLINE_BOX,
    PHONE;

    public String getCode() {
        return this.name().toUpperCase();
    }
}
