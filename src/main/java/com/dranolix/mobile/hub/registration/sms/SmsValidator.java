/*
 * Finds a verification code inside free SMS text with one regular expression compiled once.
 */
package com.dranolix.mobile.hub.registration.sms;

import com.dranolix.mobile.hub.sms.SmsVerifyContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stateless, with static members only, so it can be used from any thread.
 */
public class SmsValidator {

    /**
     * A run of exactly CODE_LENGTH digits, not part of a longer number.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{" + SmsVerifyContext.CODE_LENGTH + "}(?!\\d)");

    /**
     * The first code found in the text, e.g. "Your code: 12345678" gives "12345678"; null when
     * there is none or the text is null.
     */
    public static String parsePasteSmsCode(String text) {
        if (text == null) {
            return null;
        }
        // Digits standing directly before or after a run block the match. A run longer than
        // CODE_LENGTH is skipped, not cut down to size.
        Matcher matcher = CODE.matcher(text);
        // find stops at the first match, so any later codes in the same text are ignored.
        return matcher.find() ? matcher.group() : null;
    }
}
