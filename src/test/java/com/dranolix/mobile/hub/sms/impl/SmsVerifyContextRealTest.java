/*
 * Generates a code and checks that verifyCode gives CODE_MATCH for an equal value and
 * CODE_NOT_MATCH for the code plus one.
 */
package com.dranolix.mobile.hub.sms.impl;

import static org.junit.Assert.assertEquals;

import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;

import org.junit.Test;

public class SmsVerifyContextRealTest {

    @Test
    public void enteredCodeMatchesOnlyTheGeneratedOne() {
        SmsVerifyContextReal context = new SmsVerifyContextReal(false);
        Integer code = context.generateCode();
        // For codes outside -128 to 127, Integer.valueOf returns a separate object, so a match has
        // to compare values, not references.
        assertEquals(VerifyRegistrationReturn.CODE_MATCH, context.verifyCode(code, Integer.valueOf(code.intValue())));
        assertEquals(VerifyRegistrationReturn.CODE_NOT_MATCH, context.verifyCode(code, code + 1));
    }
}
