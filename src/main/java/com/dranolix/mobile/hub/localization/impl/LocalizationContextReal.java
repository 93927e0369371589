/*
 * Looks up places through Nominatim over HTTP and parses the JSON reply into beans. Both search
 * overloads go through the parameter version: it turns each non-null argument into a "key=value"
 * pair, asks LocalizationApi for the URL, runs a blocking GET and hands the body to
 * LocalizationParser. A status other than 200 and any IOException both surface as
 * LocalizationException.responseError with the details replaced.
 */
package com.dranolix.mobile.hub.localization.impl;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranolix.mobile.hub.localization.LocalizationBean;
import com.dranolix.mobile.hub.localization.LocalizationContext;
import com.dranolix.mobile.hub.localization.LocalizationParser;
import com.dranolix.mobile.hub.localization.api.LocalizationApi;
import com.dranolix.mobile.hub.localization.exception.LocalizationException;
import com.dranolix.mobile.hub.log.KLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LocalizationContextReal implements LocalizationContext {

    public String TAG ="LocalizationContext";

    /**
     * Builds a fresh client for each call; subclasses can override it to supply another client.
     */
    public OkHttpClient getHttpClient() {
        return new OkHttpClient();
    }

    @Override
    public List<LocalizationBean> search(final String latitude, final String longitude)
            throws LocalizationException {
        KLog.d(TAG, "search: ");
        KLog.d(TAG, "\tlat: " + latitude);
        KLog.d(TAG, "\tlon: " + longitude);
        // Coordinates go in as the free-form query, for example "48.1,11.5", with every structured
        // field left null.
        return search(latitude + "," + longitude, null, null, null, null, null);
    }

    @Override
    public List<LocalizationBean> search(String query, String street, String city, String country, String state, String postalcode) throws LocalizationException {
        KLog.d(TAG, "search: ");
        KLog.d(TAG, "\tquery: " + query);
        KLog.d(TAG, "\tstreet: " + street);
        KLog.d(TAG, "\tcity: " + city);
        KLog.d(TAG, "\tcountry: " + country);
        KLog.d(TAG, "\tstate: " + state);
        KLog.d(TAG, "\tpostalcode: " + postalcode);
        try {
            // Only non-null arguments become parameters, in the fixed order q, street, city,
            // country, state, postalcode; values are appended as given.
            List<String> accessList = new ArrayList<>();
            if (query != null) {
                accessList.add("q=" + query);
            }
            if (street != null) {
                accessList.add("street=" + street);
            }
            if (city != null) {
                accessList.add("city=" + city);
            }
            if (country != null) {
                accessList.add("country=" + country);
            }
            if (state != null) {
                accessList.add("state=" + state);
            }
            if (postalcode != null) {
                accessList.add("postalcode=" + postalcode);
            }

            String url = LocalizationApi.getURL(accessList);

            OkHttpClient client = getHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            String sfData = null;
            final okhttp3.Request request = new Request.Builder()
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build();
            // Runs the call synchronously through the Firebase Performance wrapper, so this method
            // blocks the calling thread until the reply arrives.
            Response responses = FirebasePerfOkHttpClient.execute(client.newCall(request));
            // Only status 200 is read; any other code throws with the response message as details.
            if (responses.code() == 200) {
                sfData = responses.body().string();
                if (sfData == null) {
                    throw LocalizationException.responseError.setExceptionDetails(responses.message());
                }
            } else {
                throw LocalizationException.responseError.setExceptionDetails(responses.message());
            }
            KLog.d(TAG, "getProducts response:\n" + sfData);
            List<LocalizationBean> listResult = LocalizationParser.parse(sfData);
            return listResult;
        } catch (IOException e) {
            e.printStackTrace();
            throw LocalizationException.responseError.setExceptionDetails(e.getMessage());
        }
    }

}
