/*
 * Builds a new SmsSenderReal on every call.
 */
package com.dranolix.mobile.hub.sms.sender.impl;

import com.dranolix.mobile.hub.sms.sender.SmsSender;
import com.dranolix.mobile.hub.sms.sender.SmsSenderType;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

public class SmsSenderFactory {

    /**
     * A sender for numbers of the given country. A null type means GATEWAY.
     */
    public static SmsSender create(TelephoneNumberCode telephoneNumberCode, SmsSenderType type, boolean isDebugMode) {
        // Defaulting here means the sender's own type is never null, which sendSms relies on when
        // it is called with a null type.
        return new SmsSenderReal(telephoneNumberCode, type != null ? type : SmsSenderType.GATEWAY, isDebugMode);
    }
}
