/*
 * Failures when linking, unlinking or updating a tool on a user profile, each a shared
 * GENERIC_ERROR constant. The class adds no state; message, property, response and parent chain
 * are held by KctException, and the overrides narrow the setter return types.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class ProfileToolException extends KctException {
    private static final long serialVersionUID = 1L;

    /**
     * The three constants share one message and differ in property, so getProperty or identity
     * tells which operation failed.
     */
    public static final ProfileToolException linkToolError = new ProfileToolException("Add Tool error", "exception.kct.tool.linkToolError", KctResponseType.GENERIC_ERROR);
    public static final ProfileToolException unlinkToolError = new ProfileToolException("Add Tool error", "exception.kct.tool.unlinkToolError", KctResponseType.GENERIC_ERROR);
    public static final ProfileToolException updateToolError = new ProfileToolException("Add Tool error", "exception.kct.tool.updateToolError", KctResponseType.GENERIC_ERROR);

    public ProfileToolException(String message, String property) {
        super(message, property);
    }

    public ProfileToolException(String message, String property, KctResponse response) {
        super(message, property, response);
    }

    public ProfileToolException(String message, String property,
            KctResponseType kctResponseType) {
        super(message, property, kctResponseType);
    }

    @Override
    public ProfileToolException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);
        return this;
    }

    /**
     * Returns this typed as ProfileToolException, so linkToolError.setParent(cause) stays
     * assignable to a ProfileToolException.
     */
    @Override
    public ProfileToolException setParent(KctException newParent) {
        super.setParent(newParent);
        return this;
    }

}
