/*
 * Real SmsVerifyContext. generateCode draws the code, sendVerifyCodeSpecific builds the message
 * and hands it to a new sender for the default gateway, and verifyCode compares the code the
 * caller kept with the one entered. No code is stored here, so one instance can serve any number
 * of verifications at once.
 */
package com.dranolix.mobile.hub.sms.impl;

import com.dranolix.mobile.hub.log.LogableBase;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.sms.SmsResponseType;
import com.dranolix.mobile.hub.sms.SmsVerifyContext;
import com.dranolix.mobile.hub.sms.sender.impl.SmsSenderFactory;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.security.SecureRandom;

/**
 * Codes come from SecureRandom and go out through the SMS gateway as
 * "<sms_verification_code text>: <code>".
 */
public class SmsVerifyContextReal extends LogableBase implements SmsVerifyContext {

    private static final String TAG = "SmsVerifyContext";
    /**
     * One generator shared by all instances and calls; SecureRandom is thread-safe, so concurrent
     * generateCode calls need no lock.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final boolean debug;

    public SmsVerifyContextReal(boolean debug) {
        this.debug = debug;
    }

    @Override
    public boolean isDebugMode() {
        return debug;
    }

    @Override
    public Integer generateCode() {
        // e.g. 8 digits: 10000000 + [0, 90000000) stays within 10000000..99999999.
        int lowest = (int) Math.pow(10, CODE_LENGTH - 1);
        return lowest + RANDOM.nextInt(9 * lowest);
    }

    @Override
    public VerifyRegistrationReturn verifyCode(Integer codeGenerated, Integer codeEntered) {
        if (codeGenerated == null) {
            return VerifyRegistrationReturn.VERIFY_PROCEDURE_ERROR;
        }
        // equals compares values, whereas == on Integer would fail for codes this large because
        // they lie outside the small-value cache. A null entered code gives CODE_NOT_MATCH.
        return codeGenerated.equals(codeEntered) ? VerifyRegistrationReturn.CODE_MATCH : VerifyRegistrationReturn.CODE_NOT_MATCH;
    }

    /**
     * No code (e.g. a resend after the code was cleared) gives VERIFY_PROCEDURE_ERROR, a missing
     * number or a refused send GENERIC_ERROR.
     */
    @Override
    public VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode telephoneNumberCode, String telephoneNumber, Integer codeGenerated) {
        if (codeGenerated == null) {
            return VerifyRegistrationReturn.VERIFY_PROCEDURE_ERROR;
        }
        if (telephoneNumber == null || telephoneNumber.trim().isEmpty()) {
            return VerifyRegistrationReturn.GENERIC_ERROR;
        }
        // For example, code 12345678 gives the translated text followed by ": 12345678".
        String text = TranslationUtil.getStringByMessageId("sms_verification_code") + ": " + codeGenerated;
        // A null sender type selects GATEWAY in both the factory and sendSms. A null
        // telephoneNumberCode leaves the number as typed.
        SmsResponseType result = SmsSenderFactory.create(telephoneNumberCode, null, debug)
                .sendSms(null, telephoneNumber, text)
                .getResponseType();
        logDebug(TAG, "sendVerifyCodeSpecific [" + telephoneNumber + "]: " + result);
        // Every sender failure, whether refused, unreachable or a malformed reply, collapses to
        // GENERIC_ERROR.
        return result == SmsResponseType.OK ? VerifyRegistrationReturn.OK : VerifyRegistrationReturn.GENERIC_ERROR;
    }
}
