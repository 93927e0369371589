/*
 * Turns the text the Noonic service sends back into a result type. Anything it cannot match
 * becomes ERROR.
 */
package com.dranolix.mobile.hub.request.email.noonic;

/**
 * The result the Noonic service names in its answer; anything it does not name is ERROR.
 */
public enum NoonicResponseType {
    ERROR,
    SEND_RESPONSE_OK;

    /**
     * Case-sensitive match on the name; null and unknown text give ERROR.
     */
    public static NoonicResponseType getByName(String name) {
        for (NoonicResponseType value : values()) {
            // equals on a null name is false, so null never matches a constant and falls through
            // to ERROR.
            if (value.name().equals(name)) {
                return value;
            }
        }
        return ERROR;
    }
}
