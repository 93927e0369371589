/*
 * Single-operation contract for sending one text message and reporting OK or ERROR.
 */
package com.dranolix.mobile.hub.sms.sender;

import com.dranolix.mobile.hub.sms.SmsResponse;

public interface SmsSender {

    /**
     * Sends the text to the phone number. A null type uses the sender's own gateway.
     */
    SmsResponse sendSms(SmsSenderType type, String telephoneNumber, String text);
}
