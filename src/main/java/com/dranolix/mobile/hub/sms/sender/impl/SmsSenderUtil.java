/*
 * Tells whether a telephone number code belongs to Canada or the USA by comparing its code with
 * "CA" or "US", ignoring case; a null code object always gives false.
 */
package com.dranolix.mobile.hub.sms.sender.impl;

import com.dranolix.mobile.hub.user.TelephoneNumberCode;

public class SmsSenderUtil {

    public static boolean isCanadian(TelephoneNumberCode telephoneNumberCode) {

        if (telephoneNumberCode == null) {
            return false;
        }

        return telephoneNumberCode.getCode().equalsIgnoreCase("CA");
    }

    public static boolean isUSA(TelephoneNumberCode telephoneNumberCode) {

        if (telephoneNumberCode == null) {
            return false;
        }

        return telephoneNumberCode.getCode().equalsIgnoreCase("US");
    }
}
