/*
 * Tool lookup, read and accessory failures for the KCT connector. Four constants map to
 * GENERIC_ERROR and getToolNotAuthorized maps to NOT_AUTHORIZED, so a caller can read the response
 * type to tell a refused request from a failed one. Everything else is inherited from
 * KctException.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class KctToolException extends KctException {
    private static final long serialVersionUID = 1L;

    /**
     * Example: caught.redirectTo(getToolsError) sets this shared constant's message to "Redirected
     * exception" and its parent to caught; if caught is genericError carrying "{class
     * java.io.IOException : timeout}", getMessageFull then gives "Redirected exception <- Generic
     * error:{class java.io.IOException : timeout}".
     */
    public static final KctToolException getToolsError = new KctToolException("Get Tools error", "exception.kct.tools.getToolError", KctResponseType.GENERIC_ERROR);
    public static final KctToolException getToolError = new KctToolException("Get Tool error", "exception.kct.tool.getToolError", KctResponseType.GENERIC_ERROR);
    public static final KctToolException readToolError = new KctToolException("Read Tool error", "exception.kct.tool.readToolError", KctResponseType.GENERIC_ERROR);
    public static final KctToolException getToolNotAuthorized = new KctToolException("Get tool not authorized", "exception.kct.tool.getToolNotAuthorized", KctResponseType.NOT_AUTHORIZED);
    public static final KctToolException getToolAccessoriesError = new KctToolException("Get Tool accesories error", "exception.kct.tools.getToolAccessoriesError", KctResponseType.GENERIC_ERROR);

    public KctToolException(String message, String property) {
        super(message, property);
    }

    public KctToolException(String message, String property, KctResponse response) {
        super(message, property, response);
    }

    public KctToolException(String message, String property,
            KctResponseType kctResponseType) {
        super(message, property, kctResponseType);
    }

    @Override
    public KctToolException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);
        return this;
    }

    @Override
    public KctToolException setParent(KctException newParent) {
        super.setParent(newParent);
        return this;
    }

}
