/*
 * Enum of reply outcomes, each with a code string equal to its constant name and a number. Several
 * constants share a number (-1, 401, 422), so only the string lookup identifies one constant
 * exactly.
 */
package com.dranolix.mobile.common.connector.kct.response;

public enum KctResponseType {
    OK("OK", 0),
    EMAIL_NOT_VALID("EMAIL_NOT_VALID", -1),
    PASSWORD_NOT_VALID("PASSWORD_NOT_VALID", -1),
    USER_NOTFOUND("USER_NOTFOUND", -1),
    USERNAME_OR_PASSWORD_WRONG("USERNAME_OR_PASSWORD_WRONG", 401),
    USER_NOT_AUTORIZED("USER_NOT_AUTORIZED", 401),
    AUTH_USER_NOTFOUND("AUTH_USER_NOTFOUND", -1),
    AUTH_PASSWORD_WRONG("AUTH_PASSWORD_WRONG", -1),
    NEW_PASSWORD_NOT_VALID("NEW_PASSWORD_NOT_VALID", -1),
    OLD_PASSWORD_NOT_CORRECT("OLD_PASSWORD_NOT_CORRECT", -1),
    NEW_PASSWORD_SHORT("NEW_PASSWORD_SHORT", -1),
    AUTH_USER_EXISTS("AUTH_USER_EXISTS", -1),
    NO_CONNECTION("NO_CONNECTION", -1),
    TOOL_NOT_AVAILABLE("TOOL_NOT_AVAILABLE", -1),
    MISSING_TOKEN("MISSING_TOKEN", -1),
    NOT_AUTHORIZED("NOT_AUTHORIZED", 401),
    EMPTY_RESPONSE("EMPTY_RESPONSE", -1),
    GENERIC_ERROR("GENERIC_ERROR", -1),
    AUTH_USER_ALREADY_CONFIRMED("AUTH_USER_ALREADY_CONFIRMED", -1),
    TOOL_NOT_FOUND("TOOL_NOT_FOUND", -1),
    TOOL_ALREADY_LINKED("TOOL_ALREADY_LINKED", -1),
    FORBIDDEN("FORBIDDEN", 403),
    NOT_FOUND("NOT_FOUND", 404),
    AUTH_USER_NOT_CONFIRMED("AUTH_USER_NOT_CONFIRMED", -1),
    TOKEN_CONFIRM("TOKEN_CONFIRM", 422),
    TOKEN_INSUFFICIENT_BALANCE("TOKEN_INSUFFICIENT_BALANCE", 422);
    private final String responseCode;
    private final int responseCodeNumber;

    KctResponseType(String responseCode, int responseCodeNumber) {
        this.responseCode = responseCode;
        this.responseCodeNumber = responseCodeNumber;
    }

    /**
     * Returns the first constant in declaration order whose number matches, else GENERIC_ERROR. So
     * 401 gives USERNAME_OR_PASSWORD_WRONG, -1 gives EMAIL_NOT_VALID and 500 gives GENERIC_ERROR,
     * and reordering the constants changes these results.
     */
    public static KctResponseType getResponseTypeByCode(int code) {
        for (KctResponseType value : KctResponseType.values()) {
            if (value.getResponseCodeNumber() == code) {
                return value;
            }
        }
        return KctResponseType.GENERIC_ERROR;
    }

    /**
     * Case-insensitive exact match on the code string, with GENERIC_ERROR when none matches; code
     * must be non-null because it is upper-cased inside the loop.
     */
    public static KctResponseType getResponseTypeByCode(String code) {
        for (KctResponseType value : KctResponseType.values()) {
            if (value.getResponseCode().equals(code.toUpperCase())) {
                return value;
            }
        }
        return KctResponseType.GENERIC_ERROR;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public int getResponseCodeNumber() {
        return responseCodeNumber;
    }

    /**
     * String concatenation of a constant shows its code and number rather than its name; name()
     * still gives the name.
     */
    @Override
    public String toString() {
        return "KctResponseType{" +
                "responseCode='" + responseCode + '\'' +
                ", responseCodeNumber=" + responseCodeNumber +
                '}';
    }
}
