/*
 * Turns an SMS_RECEIVED broadcast into one listener call. It joins the parts of the message into a
 * single text, and SmsValidator pulls the code out of that text.
 */
package com.dranolix.mobile.hub.registration.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Registered for android.provider.Telephony.SMS_RECEIVED while a verification code is awaited.
 * Each incoming SMS goes to the listener as a code, or as a text or format without one.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    private final SmsReceiverListener listener;

    public SmsBroadcastReceiver(SmsReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener there is nobody to tell, so the broadcast is dropped. Broadcasts with
        // any other action are dropped too.
        if (listener == null || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        // When no message can be read from the PDUs, the listener gets the intent's "format" extra
        // instead of any text.
        if (messages == null || messages.length == 0 || messages[0] == null) {
            listener.providerNotValid(intent.getStringExtra("format"));
            return;
        }
        // A long SMS arrives in several parts; joined they give the whole text.
        StringBuilder text = new StringBuilder();
        for (SmsMessage message : messages) {
            // Parts that are null or have no body are skipped, so the joined text holds only the
            // readable parts.
            if (message != null && message.getMessageBody() != null) {
                text.append(message.getMessageBody());
            }
        }
        String code = SmsValidator.parsePasteSmsCode(text.toString());
        if (code != null) {
            listener.onValidationCodeReceive(code);
        } else {
            // Called when no run of exactly CODE_LENGTH digits exists, for example in text with no
            // digits at all. It gets the whole joined text.
            listener.smsNotValid(text.toString());
        }
    }
}
