package com.dranolix.mobile.hub.sms;

import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

/**
 * Makes, sends and checks the numeric code that proves a user owns a mobile number. The caller
 * keeps the code between sending and checking.
 */
public interface SmsVerifyContext {

    /**
     * Digits of a code; the SMS code screen has one box per digit.
     */
    int CODE_LENGTH = 8;

    /**
     * A new random code of CODE_LENGTH digits, never starting with 0.
     */
    Integer generateCode();

    /**
     * CODE_MATCH or CODE_NOT_MATCH; VERIFY_PROCEDURE_ERROR when no code was generated.
     */
    VerifyRegistrationReturn verifyCode(Integer codeGenerated, Integer codeEntered);

    /**
     * Sends the code by SMS to the phone number, completed with the country's prefix when it has
     * none. OK when the gateway accepted it.
     */
    VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode telephoneNumberCode, String telephoneNumber, Integer codeGenerated);
}
