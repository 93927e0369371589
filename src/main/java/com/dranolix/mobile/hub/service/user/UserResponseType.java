/*
 * Maps KCT result types onto a smaller set of outcomes the user sees, each with its message key.
 * getByKctResponseType handles server results. Each constant's own KCT type lets UserResponse
 * build a KctResponse for results decided inside the app.
 */
package com.dranolix.mobile.hub.service.user;

import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * User-facing outcome of a user operation, with the message property shown for it. Several KCT
 * types that mean the same to the user share one constant, see getByKctResponseType.
 */
public enum UserResponseType {
    OK(KctResponseType.OK, "user_response_ok"),
    NO_CONNECTION(KctResponseType.NO_CONNECTION, "application_app_noInternetConnection"),
    /**
     * GENERIC_ERROR is the fallback for null and for KCT types that are not mapped.
     */
    GENERIC_ERROR(KctResponseType.GENERIC_ERROR, "application_app_login_error_genericError"),
    /**
     * The server call went well but the credentials could not be stored on the device.
     */
    SAVE_USER_ERROR(KctResponseType.GENERIC_ERROR, "save_user_error"),
    EMAIL_NOT_VALID(KctResponseType.EMAIL_NOT_VALID, "user_response_email_not_valid"),
    PASSWORD_NOT_VALID(KctResponseType.PASSWORD_NOT_VALID, "user_response_password_not_valid"),
    AUTH_PASSWORD_WRONG(KctResponseType.AUTH_PASSWORD_WRONG, "user_response_password_wrong"),
    AUTH_USER_NOT_CONFIRMED(KctResponseType.AUTH_USER_NOT_CONFIRMED, "user_response_not_confirmed"),
    AUTH_USER_NOTFOUND(KctResponseType.AUTH_USER_NOTFOUND, "application_app_login_error_userNotFound"),
    /**
     * These three use their own constant names as message properties.
     */
    TOOL_NOT_FOUND(KctResponseType.TOOL_NOT_FOUND, "TOOL_NOT_FOUND"),
    TOOL_ALREADY_LINKED(KctResponseType.TOOL_ALREADY_LINKED, "TOOL_ALREADY_LINKED"),
    TOOL_NOT_AVAILABLE(KctResponseType.TOOL_NOT_AVAILABLE, "TOOL_NOT_AVAILABLE");

    private final KctResponseType kctResponseType;
    private final String translationProperty;

    /**
     * kctResponseType is what a response built in the app reports to the connector side.
     * translationProperty is the key of the message shown to the user.
     */
    UserResponseType(KctResponseType kctResponseType, String translationProperty) {
        this.kctResponseType = kctResponseType;
        this.translationProperty = translationProperty;
    }

    /**
     * Same-named KCT types map to their constant. A rejected new password counts as
     * PASSWORD_NOT_VALID, a wrong old password or credentials as AUTH_PASSWORD_WRONG and an unknown
     * user as AUTH_USER_NOTFOUND. Everything else, and null, is GENERIC_ERROR; the KCT detail stays
     * in the response's KctResponse.
     */
    public static UserResponseType getByKctResponseType(KctResponseType type) {
        if (type == null) {
            return GENERIC_ERROR;
        }
        // Several KCT types merge into one constant, so a round trip loses detail. For example,
        // NEW_PASSWORD_SHORT gives PASSWORD_NOT_VALID, and its getKctResponseType returns
        // PASSWORD_NOT_VALID, not NEW_PASSWORD_SHORT.
        switch (type) {
            case OK:
                return OK;
            case NO_CONNECTION:
                return NO_CONNECTION;
            case EMAIL_NOT_VALID:
                return EMAIL_NOT_VALID;
            case PASSWORD_NOT_VALID:
            case NEW_PASSWORD_NOT_VALID:
            case NEW_PASSWORD_SHORT:
                return PASSWORD_NOT_VALID;
            case AUTH_PASSWORD_WRONG:
            case USERNAME_OR_PASSWORD_WRONG:
            case OLD_PASSWORD_NOT_CORRECT:
                return AUTH_PASSWORD_WRONG;
            case AUTH_USER_NOT_CONFIRMED:
                return AUTH_USER_NOT_CONFIRMED;
            case AUTH_USER_NOTFOUND:
            case USER_NOTFOUND:
                return AUTH_USER_NOTFOUND;
            case TOOL_NOT_FOUND:
                return TOOL_NOT_FOUND;
            case TOOL_ALREADY_LINKED:
                return TOOL_ALREADY_LINKED;
            case TOOL_NOT_AVAILABLE:
                return TOOL_NOT_AVAILABLE;
            // This covers every KCT type not listed above, including any added to KctResponseType
            // later.
            default:
                return GENERIC_ERROR;
        }
    }

    /**
     * The KCT type a response built in the app will carry. It is not necessarily the type that was
     * mapped from.
     */
    public KctResponseType getKctResponseType() {
        return kctResponseType;
    }

    /**
     * The key looked up to show this outcome to the user.
     */
    public String getTranslationProperty() {
        return translationProperty;
    }
}
