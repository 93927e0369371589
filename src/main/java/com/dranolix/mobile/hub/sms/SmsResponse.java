/*
 * Immutable wrapper around one SmsResponseType; SmsSenderReal returns a new one per send, OK only
 * when the gateway confirms.
 */
package com.dranolix.mobile.hub.sms;

/**
 * Outcome of one SMS sent through the gateway.
 */
public class SmsResponse {

    private final SmsResponseType responseType;

    public SmsResponse(SmsResponseType responseType) {
        this.responseType = responseType;
    }

    public SmsResponseType getResponseType() {
        return responseType;
    }
}
