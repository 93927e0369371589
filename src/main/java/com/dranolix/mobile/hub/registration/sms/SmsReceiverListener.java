package com.dranolix.mobile.hub.registration.sms;

/**
 * Told by SmsBroadcastReceiver what an incoming SMS held.
 */
public interface SmsReceiverListener {

    /**
     * The SMS held a verification code.
     */
    void onValidationCodeReceive(String validationCode);

    /**
     * The SMS was read but held no code; gets its text.
     */
    void smsNotValid(String smsText);

    /**
     * The SMS could not be read from the broadcast; gets the PDU format it came in.
     */
    void providerNotValid(String provider);
}
