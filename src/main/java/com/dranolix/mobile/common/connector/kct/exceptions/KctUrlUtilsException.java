/*
 * Failures when fetching utility URLs, split into a GENERIC_ERROR constant and a NOT_AUTHORIZED
 * one; constructors forward to KctException and the overrides narrow the return type for chained
 * calls.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class KctUrlUtilsException extends KctException {
    private static final long serialVersionUID = 1L;

    public static final KctUrlUtilsException getUtilUrlsError = new KctUrlUtilsException("Get util urls error", "exception.kct.utilurls.getUtilUrlsError", KctResponseType.GENERIC_ERROR);
    public static final KctUrlUtilsException getUtilUrlsNotAuthorized = new KctUrlUtilsException("Get util urls not authorized", "exception.kct.utilurls.getUtilUrlsNotAuthorized", KctResponseType.NOT_AUTHORIZED);

    public KctUrlUtilsException(String message, String property) {
        super(message, property);
    }

    /**
     * Stores the given response as is; a null argument leaves getKctResponse returning null.
     */
    public KctUrlUtilsException(String message, String property, KctResponse response) {
        super(message, property, response);
    }

    public KctUrlUtilsException(String message, String property,
            KctResponseType kctResponseType) {
        super(message, property, kctResponseType);
    }

    /**
     * Details written here are printed first by printStackTrace as "ExceptionDetails: ..." and
     * joined after a colon to the message in getMessageFull.
     */
    @Override
    public KctUrlUtilsException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);
        return this;
    }

    @Override
    public KctUrlUtilsException setParent(KctException newParent) {
        super.setParent(newParent);
        return this;
    }

}
