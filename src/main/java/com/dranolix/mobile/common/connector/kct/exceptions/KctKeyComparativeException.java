/*
 * Failures of key-comparative requests, as KctException subclasses. The two constants both map to
 * GENERIC_ERROR and differ only in message and property, so callers tell them apart by identity or
 * by getProperty. The constructors forward straight to KctException, and the overrides keep the
 * subclass type across chained setter calls.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class KctKeyComparativeException extends KctException {
    private static final long serialVersionUID = 1L;

    public static final KctKeyComparativeException getKeyComparativeError = new KctKeyComparativeException("Get key comparative error", "exception.kct.key.comparative.getKeyComparativeError", KctResponseType.GENERIC_ERROR);
    public static final KctKeyComparativeException getKeyComparativeDetailError = new KctKeyComparativeException("Get key comparative detail error", "exception.kct.key.comparative.getKeyComparativeDetailError", KctResponseType.GENERIC_ERROR);

    public KctKeyComparativeException(String message, String property) {
        super(message, property);
    }

    public KctKeyComparativeException(String message, String property, KctResponse response) {
        super(message, property, response);
    }

    public KctKeyComparativeException(String message, String property,
            KctResponseType kctResponseType) {
        super(message, property, kctResponseType);
    }

    /**
     * Calls super and returns this, so getKeyComparativeError.setExceptionDetails("x") can be
     * assigned to a KctKeyComparativeException without a cast.
     */
    @Override
    public KctKeyComparativeException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);
        return this;
    }

    @Override
    public KctKeyComparativeException setParent(KctException newParent) {
        super.setParent(newParent);
        return this;
    }

}
