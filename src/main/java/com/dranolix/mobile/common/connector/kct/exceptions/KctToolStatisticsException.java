/*
 * Failure type for tool statistics requests, holding one GENERIC_ERROR constant; it adds no state,
 * and details, parent and response are handled by KctException.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class KctToolStatisticsException extends KctException {
    private static final long serialVersionUID = 1L;

    /**
     * redirectTo returns this constant untouched when findParent already reaches it from the
     * caller's chain; otherwise its message is replaced with "Redirected exception" and the caller
     * becomes its parent.
     */
    public static final KctToolStatisticsException getToolStatisticsError = new KctToolStatisticsException("Get Tool statitistics error", "exception.kct.tools.statistics.getToolStatisticsError", KctResponseType.GENERIC_ERROR);

    public KctToolStatisticsException(String message, String property) {
        super(message, property);
    }

    public KctToolStatisticsException(String message, String property, KctResponse response) {
        super(message, property, response);
    }

    public KctToolStatisticsException(String message, String property,
            KctResponseType kctResponseType) {
        super(message, property, kctResponseType);
    }

    @Override
    public KctToolStatisticsException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);
        return this;
    }

    @Override
    public KctToolStatisticsException setParent(KctException newParent) {
        super.setParent(newParent);
        return this;
    }

}
