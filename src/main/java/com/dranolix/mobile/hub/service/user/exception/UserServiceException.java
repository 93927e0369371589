/*
 * Exception for failed user and profile operations that always carries a UserResponse, built
 * either from a fixed UserResponseType or from the KCT response of a connector failure. The two
 * static instances are reused for the common load and save failures. The setters are overridden to
 * return this type, so a chained call such as throw saveUserError.setExceptionDetails(...) still
 * throws a UserServiceException.
 */
package com.dranolix.mobile.hub.service.user.exception;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.hub.exception.KeylineAndroidException;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;

/**
 * Failure of a user or profile operation. It carries the UserResponse to show for it, built from
 * the KCT response when the failure came from the connector.
 */
public class UserServiceException extends KeylineAndroidException {

    private static final long serialVersionUID = 1L;

    /**
     * Shared instances, so details and parents set on them are seen by every caller.
     */
    public static final UserServiceException loadUserError = new UserServiceException("Load user error", "exception.app.user.loadUserError", UserResponseType.GENERIC_ERROR);
    public static final UserServiceException saveUserError = new UserServiceException("Save user error", "exception.app.user.saveUserError", UserResponseType.SAVE_USER_ERROR);

    /**
     * Set once in each constructor, so getKctResponse can always delegate to it.
     */
    private final UserResponse userResponse;

    public UserServiceException(String message, String property, UserResponseType responseType) {
        super(message, property);
        this.userResponse = new UserResponse(responseType);
    }

    /**
     * Keeps the connector's message, property and response; the KCT exception chain goes into the
     * details and the cause.
     */
    public UserServiceException(KctException e) {
        super(e.getMessage(), e.getProperty());
        setExceptionDetails(e.getMessageFull());
        // Attaches the connector failure as the cause, so its stack trace travels with this
        // exception.
        initCause(e);
        this.userResponse = new UserResponse(e.getKctResponse());
    }

    public KctResponse getKctResponse() {
        return userResponse.getKctResponse();
    }

    public UserResponse getUserResponse() {
        return userResponse;
    }

    @Override
    public UserServiceException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);
        return this;
    }

    @Override
    public UserServiceException setParent(KeylineAndroidException parent) {
        super.setParent(parent);
        return this;
    }
}
