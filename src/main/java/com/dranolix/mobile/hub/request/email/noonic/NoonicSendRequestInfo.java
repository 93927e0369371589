/*
 * Sends a request-for-information form as JSON over a blocking OkHttp call and reduces the answer
 * to a NoonicResponse. The call runs on the calling thread, so callers must not call it from the
 * main thread. Parse failures become an ERROR response. Transport failures throw an exception.
 */
package com.dranolix.mobile.hub.request.email.noonic;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;
import com.dranolix.mobile.hub.request.RequestHeader;
import com.dranolix.mobile.hub.request.email.noonic.exception.NoonicSendRequestInfoException;
import com.dranolix.mobile.hub.service.ServiceType;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a user's request for information to the Noonic e-mail service, which mails it on.
 */
public class NoonicSendRequestInfo {

    private static final String URL = "https://requests.noonic.example/send";
    /**
     * The content type for the JSON request body, in UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * REAL posts {"email","userState","countryPlan","countryNet"} (nulls left out) and returns the
     * type named by the answer's "result", or ERROR for any other status or body. TEST and MOCK
     * send nothing and answer SEND_RESPONSE_OK. A failed connection throws responseError carrying
     * an ERROR response.
     */
    public static NoonicResponse sendRequestInfo(ServiceType serviceType, RequestHeader header, String email,
                                                 String userState, String countryPlan, String countryNet) throws NoonicSendRequestInfoException {
        // This check comes before any JSON or network work, so non-REAL types can never fail.
        if (serviceType != ServiceType.REAL) {
            return new NoonicResponse(NoonicResponseType.SEND_RESPONSE_OK);
        }
        try {
            JSONObject body = new JSONObject();
            // put with a null value leaves the key out.
            body.put("email", email);
            body.put("userState", userState);
            body.put("countryPlan", countryPlan);
            body.put("countryNet", countryNet);

            Request.Builder builder = new Request.Builder()
                    .url(ServerUrl.of(URL))
                    .post(RequestBody.create(JSON, body.toString()));
            // Without a header the request goes out with no User-Agent or Accept-Language set
            // here.
            if (header != null) {
                builder.header("User-Agent", header.getUserAgent());
                if (header.getLang() != null) {
                    builder.header("Accept-Language", header.getLang());
                }
            }
            // try-with-resources closes the Response, which frees the connection, on every path,
            // including the early ERROR return.
            try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
                if (response.code() != 200 || response.body() == null) {
                    return new NoonicResponse(NoonicResponseType.ERROR);
                }
                // The body is parsed as JSON and "result" is read with a null default. A missing
                // key gives null, which getByName turns into ERROR. A body that is not JSON throws
                // JSONException, which is caught below.
                String result = new JSONObject(response.body().string()).optString("result", null);
                return new NoonicResponse(NoonicResponseType.getByName(result));
            }
        } catch (JSONException e) {
            // Bad JSON, whether built or received, gives an ERROR response, not an exception.
            return new NoonicResponse(NoonicResponseType.ERROR);
        } catch (IOException e) {
            // Network or I/O failures go to the caller as responseError, with the I/O message
            // attached through setExceptionDetails.
            throw NoonicSendRequestInfoException.responseError
                    .setNoonincResponse(new NoonicResponse(NoonicResponseType.ERROR))
                    .setExceptionDetails(e.getMessage());
        }
    }
}
