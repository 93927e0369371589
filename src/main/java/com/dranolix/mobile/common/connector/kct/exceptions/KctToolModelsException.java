/*
 * Failures when fetching tool models: getToolModelsError maps to GENERIC_ERROR and
 * getToolModelsNotAuthorized to NOT_AUTHORIZED. Constructors forward to KctException and the two
 * overrides only return this as the subclass type.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class KctToolModelsException extends KctException {
    private static final long serialVersionUID = 1L;

    public static final KctToolModelsException getToolModelsError = new KctToolModelsException("Get Tool Models error", "exception.kct.toolmodel.getToolModelsError", KctResponseType.GENERIC_ERROR);
    public static final KctToolModelsException getToolModelsNotAuthorized = new KctToolModelsException("Get tool models not authorized", "exception.kct.toolmodel.getToolModelsNotAuthorized", KctResponseType.NOT_AUTHORIZED);

    public KctToolModelsException(String message, String property) {
        super(message, property);
    }

    public KctToolModelsException(String message, String property, KctResponse response) {
        super(message, property, response);
    }

    public KctToolModelsException(String message, String property,
            KctResponseType kctResponseType) {
        super(message, property, kctResponseType);
    }

    @Override
    public KctToolModelsException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);
        return this;
    }

    /**
     * Example of the self-parent case: getToolModelsError.setParent(getToolModelsError) with null
     * details stores the details "null [Parent:Get Tool Models error:null]" and a null parent, so
     * the exception does not point to itself.
     */
    @Override
    public KctToolModelsException setParent(KctException newParent) {
        super.setParent(newParent);
        return this;
    }

}
