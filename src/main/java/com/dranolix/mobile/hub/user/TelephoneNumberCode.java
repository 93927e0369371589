/*
 * Mutable holder for three related strings: a code, a description and a telephone prefix. Getters
 * return the stored values, and each setter replaces one of them in place.
 */
package com.dranolix.mobile.hub.user;

public class TelephoneNumberCode {

    private String code;
    private String description;
    private String telephonePrefix;

    /**
     * Each argument is stored as given, with no checking, trimming or reformatting, so null or
     * empty values pass through.
     */
    public TelephoneNumberCode(String code, String description, String telephonePrefix) {
        this.code = code;
        this.description = description;
        this.telephonePrefix = telephonePrefix;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getTelephonePrefix() {
        return telephonePrefix;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTelephonePrefix(String telephonePrefix) {
        this.telephonePrefix = telephonePrefix;
    }
}
