/*
 * Lists the outcomes of sending, resending and checking a registration verification code. Each
 * constant carries a readable description and a property key, and toString prints both.
 */
package com.dranolix.mobile.hub.service.registration;

/**
 * Enum for return value of VerifyRegistrationService
 */
public enum VerifyRegistrationReturn {
    OK("Response ok", "app.verifyRegistration.ok"),

    /**
     * verifyCode in the base service clears the stored code on CODE_MATCH but keeps it on
     * CODE_NOT_MATCH, so a mismatch can be retried against the same code.
     */
    CODE_MATCH("Code match", "app.verifyRegistration.codeMatch"),
    CODE_NOT_MATCH("Code not match", "app.verifyRegistration.codeNotMatch"),
    MAX_SMS_RESEND_ERROR("Max sms resend error", "app.verifyRegistration.maxSmsResendError"),
    VERIFY_PROCEDURE_ERROR("Verify procedure Error", "app.verifyRegistration.verifyProcedureError"),

    GENERIC_ERROR("Generic Error", "app.verifyRegistration.genericError");

    private final String description;
    private final String property;

    VerifyRegistrationReturn(String description, String property) {
        this.description = description;
        this.property = property;
    }

    public String getDescription() {
        return description;
    }

    public String getProperty() {
        return property;
    }

    @Override
    public String toString() {
        return "VerifyRegistrationReturn{" +
                "property='" + property + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

}
