/*
 * Groups of utility URLs; getCode returns each constant's upper-case name, such as SUPPORT.
 */
package com.dranolix.mobile.hub.utilurls;

public enum UtilUrlsGroup {

    WEBSITE,
    RESOURCES,
    SUPPORT,
    YOUTUBE,
    ADVERTISING,
    ECOMMERCE;

    public String getCode() {
        return this.name().toUpperCase();
    }
}
