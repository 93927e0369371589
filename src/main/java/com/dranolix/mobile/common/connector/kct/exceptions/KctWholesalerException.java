/*
 * Wholesaler lookup failures: getWholesalerError maps to GENERIC_ERROR and
 * getWholesalerNotAuthorized to NOT_AUTHORIZED. Like the other KctException subclasses it adds no
 * fields, only constructors that forward to the base and setters overridden to return this type.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class KctWholesalerException extends KctException {
    private static final long serialVersionUID = 1L;

    public static final KctWholesalerException getWholesalerError = new KctWholesalerException("Get Wholesaler error", "exception.kct.tools.getWholesalerError", KctResponseType.GENERIC_ERROR);
    public static final KctWholesalerException getWholesalerNotAuthorized = new KctWholesalerException("Get Wholesaler not authorized", "exception.kct.tool.getWholesalerNotAuthorized", KctResponseType.NOT_AUTHORIZED);

    public KctWholesalerException(String message, String property) {
        super(message, property);
    }

    public KctWholesalerException(String message, String property, KctResponse response) {
        super(message, property, response);
    }

    public KctWholesalerException(String message, String property,
            KctResponseType kctResponseType) {
        super(message, property, kctResponseType);
    }

    @Override
    public KctWholesalerException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);
        return this;
    }

    /**
     * Delegates the self-reference check to KctException.setParent; a chain built with these calls
     * is printed by printStackTrace, which prints each parent after "Parent: " before this
     * exception's own trace.
     */
    @Override
    public KctWholesalerException setParent(KctException newParent) {
        super.setParent(newParent);
        return this;
    }

}
