/*
 * Error raised for a faulty connector response; its single constant uses the two-argument
 * constructor, so unlike the constants of the sibling classes it starts with no KctResponse.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class KctResponseException extends KctException {
    private static final long serialVersionUID = 1L;

    public static final KctResponseException responseError = new KctResponseException("Error in response", "exception.kct.response.error");

    public KctResponseException(String message, String property) {
        super(message, property);
    }

    public KctResponseException(String message, String property, KctResponse response) {
        super(message, property, response);
    }

    public KctResponseException(String message, String property,
            KctResponseType kctResponseType) {
        super(message, property, kctResponseType);
    }

    /**
     * Overriding with a narrower return type keeps fluent calls typed as KctResponseException.
     */
    @Override
    public KctResponseException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);
        return this;
    }

    /**
     * Passing this exception as its own parent leaves parent null and appends a " [Parent:...]"
     * note to the details instead, as KctException.setParent does.
     */
    @Override
    public KctResponseException setParent(KctException newParent) {
        super.setParent(newParent);
        return this;
    }

}
