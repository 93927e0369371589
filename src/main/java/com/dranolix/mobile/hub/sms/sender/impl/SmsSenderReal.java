/*
 * Sends a text message through an HTTP gateway. sendSms checks its inputs and picks the gateway:
 * the one passed in, or else the one given to the constructor. It turns the number into
 * international form with getInternationalNumber and posts the number and text as a JSON body. The
 * answer is logged and parsed. An IOException or JSONException is logged and gives an ERROR
 * response rather than reaching the caller.
 */
package com.dranolix.mobile.hub.sms.sender.impl;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;
import com.dranolix.mobile.hub.log.LogableBase;
import com.dranolix.mobile.hub.sms.SmsResponse;
import com.dranolix.mobile.hub.sms.SmsResponseType;
import com.dranolix.mobile.hub.sms.sender.SmsSender;
import com.dranolix.mobile.hub.sms.sender.SmsSenderType;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;
import com.dranolix.mobile.hub.util.TelephoneNumberUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts {"to","text"} to the gateway's endpoint; only 200 with {"status":"OK"} counts as sent.
 */
public class SmsSenderReal extends LogableBase implements SmsSender {

    private static final String TAG = "SmsSender";
    /**
     * Content type of the posted body; the body itself is built with JSONObject in sendSms.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final TelephoneNumberCode telephoneNumberCode;
    private final SmsSenderType type;
    private final boolean debug;

    public SmsSenderReal(TelephoneNumberCode telephoneNumberCode, SmsSenderType type, boolean debug) {
        this.telephoneNumberCode = telephoneNumberCode;
        this.type = type;
        this.debug = debug;
    }

    @Override
    public boolean isDebugMode() {
        return debug;
    }

    /**
     * A number that TelephoneNumberUtil reads for the code's country is sent as "+", dialling code
     * and national number: "333 1234567" and "0039 333 1234567" with "IT" both give
     * "+393331234567", "07700 900123" with "GB" gives "+447700900123". Otherwise spaces are
     * dropped, and a number without a leading "+" gets the country prefix in front.
     */
    private String getInternationalNumber(String telephoneNumber) {
        // The country code is passed as null when no TelephoneNumberCode was given. A non-null
        // result holds the dialling code at index 0 and the national number at index 1, joined
        // behind the "+".
        String[] national = TelephoneNumberUtil.getNationalNumber(telephoneNumber,
                telephoneNumberCode == null ? null : telephoneNumberCode.getCode());
        if (national != null) {
            return "+" + national[0] + national[1];
        }
        // Fallback when the utility cannot read the number. For example, "7700 900123" with the
        // prefix "+44" becomes "7700900123" and then "+447700900123". A prefix written "44" gets
        // its "+" added first.
        String number = telephoneNumber.replace(" ", "");
        // A number already starting with "+" is kept as is, and so is a number with no code or
        // prefix to add; that one is sent without a "+".
        if (number.startsWith("+") || telephoneNumberCode == null || telephoneNumberCode.getTelephonePrefix() == null) {
            return number;
        }
        String prefix = telephoneNumberCode.getTelephonePrefix().replace(" ", "");
        return (prefix.startsWith("+") ? prefix : "+" + prefix) + number;
    }

    @Override
    public SmsResponse sendSms(SmsSenderType type, String telephoneNumber, String text) {
        // An empty or blank number, or a null text, gives ERROR before any request is made. An
        // empty text is still sent.
        if (telephoneNumber == null || telephoneNumber.trim().isEmpty() || text == null) {
            return new SmsResponse(SmsResponseType.ERROR);
        }
        // A type given to this call wins over the one from the constructor.
        SmsSenderType gateway = (type != null) ? type : this.type;
        try {
            JSONObject body = new JSONObject();
            body.put("to", getInternationalNumber(telephoneNumber));
            body.put("text", text);
            Request request = new Request.Builder()
                    .url(ServerUrl.of(gateway.getUrl()))
                    .post(RequestBody.create(JSON, body.toString()))
                    .build();
            // try-with-resources closes the response. execute blocks the calling thread until the
            // gateway answers or the call fails.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // A missing body is read as "", which then fails to parse as JSON and ends as
                // ERROR.
                String answer = response.body() != null ? response.body().string() : "";
                logDebug(TAG, "sendSms: " + response.code() + " " + answer);
                // A 200 status is not enough on its own. For example, 200 with {"status":"QUEUED"}
                // falls through to ERROR. Any other code is never parsed, because && stops early.
                if (response.code() == 200 && "OK".equals(new JSONObject(answer).optString("status"))) {
                    return new SmsResponse(SmsResponseType.OK);
                }
            }
        } catch (IOException | JSONException e) {
            logError(TAG, "sendSms: " + e.getMessage());
        }
        // Reached on any answer other than 200 with "OK", and after a caught exception.
        return new SmsResponse(SmsResponseType.ERROR);
    }
}
