/*
 * Failure type for market product requests, with one shared constant mapped to GENERIC_ERROR; all
 * state and chain logic lives in KctException, and this class only fixes the subtype.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class KctMarketException extends KctException {
    private static final long serialVersionUID = 1L;

    public static final KctMarketException getMarketProductsError = new KctMarketException("Get market products error", "exception.kct.market.getMarketProductsError", KctResponseType.GENERIC_ERROR);

    /**
     * Leaves the response null, so getKctResponse returns null unless setKctResponse is called
     * later.
     */
    public KctMarketException(String message, String property) {
        super(message, property);
    }

    public KctMarketException(String message, String property, KctResponse response) {
        super(message, property, response);
    }

    /**
     * Wraps the type in a new KctResponse, which is how the constant here gets its response.
     */
    public KctMarketException(String message, String property,
            KctResponseType kctResponseType) {
        super(message, property, kctResponseType);
    }

    @Override
    public KctMarketException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);
        return this;
    }

    @Override
    public KctMarketException setParent(KctException newParent) {
        super.setParent(newParent);
        return this;
    }

}
