/*
 * User session, profile, tool-list, registration, password and wallet failures for the KCT
 * connector. A missing login is signalled through MISSING_TOKEN (missingUserToken, userNotLogged),
 * refusal through NOT_AUTHORIZED (userNotAuthorized), and every other constant uses GENERIC_ERROR,
 * so code that reads getKctResponse can branch on the type without knowing the constant. Each
 * constant is one shared instance, and the overrides keep the subclass type when setters are
 * chained.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class KctUserException extends KctException {
    private static final long serialVersionUID = 1L;

    /**
     * missingUserToken and userNotLogged share MISSING_TOKEN but keep separate messages and
     * properties, so only identity, message or property tells them apart.
     */
    public static final KctUserException missingUserToken = new KctUserException("Missing user token", "exception.kct.user.missingUserToken", KctResponseType.MISSING_TOKEN);
    public static final KctUserException userNotAuthorized = new KctUserException("User not authorized", "exception.kct.user.notAutorized", KctResponseType.NOT_AUTHORIZED);
    public static final KctUserException userNotLogged = new KctUserException("User not logged", "exception.kct.user.userNotLogged", KctResponseType.MISSING_TOKEN);
    public static final KctUserException editUserProfileError = new KctUserException("Edit profile error", "exception.kct.user.editUserProfileError", KctResponseType.GENERIC_ERROR);
    public static final KctUserException editToolListError = new KctUserException("Edit tool list error", "exception.kct.user.editToolListError", KctResponseType.GENERIC_ERROR);
    public static final KctUserException addToolError= new KctUserException("Add tool error", "exception.kct.user.addToolError", KctResponseType.GENERIC_ERROR);
    /**
     * newUserRegistrationError and newUserRegistrationErrorExist carry the same message, so
     * getMessage and getMessageFull cannot distinguish them; only getProperty or identity can.
     */
    public static final KctUserException newUserRegistrationError= new KctUserException("New user registration error", "exception.kct.user.newUserRegistrationError", KctResponseType.GENERIC_ERROR);
    public static final KctUserException newUserRegistrationErrorExist= new KctUserException("New user registration error", "exception.kct.user.newUserRegistrationErrorExist", KctResponseType.GENERIC_ERROR);
    public static final KctUserException readUserProfileError= new KctUserException("Error in read user profile", "exception.kct.user.readUserProfileError", KctResponseType.GENERIC_ERROR);
    public static final KctUserException getUserProfileError= new KctUserException("Error in get user profile", "exception.kct.user.getUserProfileError", KctResponseType.GENERIC_ERROR);
    public static final KctUserException changePasswordError = new KctUserException("Change password error", "exception.kct.user.changePasswordError", KctResponseType.GENERIC_ERROR);
    public static final KctUserException getUserWalletDetailsError = new KctUserException("Error in user wallet details", "exception.kct.user.getUserWalletDetailsError", KctResponseType.GENERIC_ERROR);
    public static final KctUserException getUserWalletError = new KctUserException("Error in user wallet", "exception.kct.user.getUserWalletError", KctResponseType.GENERIC_ERROR);

    /**
     * Leaves the response null; use one of the other constructors when callers read
     * getKctResponse.
     */
    public KctUserException(String message, String property) {
        super(message, property);
    }

    public KctUserException(String message, String property, KctResponse response) {
        super(message, property, response);
    }

    public KctUserException(String message, String property,
            KctResponseType kctResponseType) {
        super(message, property, kctResponseType);
    }

    /**
     * Example: userNotLogged.setExceptionDetails("token absent") returns a KctUserException, and
     * getMessageFull on it then reads "User not logged:token absent" when it has no parent.
     */
    @Override
    public KctUserException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);
        return this;
    }

    @Override
    public KctUserException setParent(KctException newParent) {
        super.setParent(newParent);
        return this;
    }

}
