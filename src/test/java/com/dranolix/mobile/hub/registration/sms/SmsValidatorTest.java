/*
 * Checks that SmsValidator.parsePasteSmsCode takes the eight-digit code out of pasted text and
 * returns null when the only number is shorter.
 */
package com.dranolix.mobile.hub.registration.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SmsValidatorTest {

    @Test
    public void pastedTextGivesItsEightDigitCodeOrNull() {
        assertEquals("40817263", SmsValidator.parsePasteSmsCode("Verification code: 40817263. Do not share it."));
        assertNull(SmsValidator.parsePasteSmsCode("Your code will arrive shortly (ref 1234)"));
    }
}
