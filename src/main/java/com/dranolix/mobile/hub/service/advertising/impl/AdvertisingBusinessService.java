/*
 * Fetches advertising content over HTTP. getUrl appends the query built by AdvertisingPolicy and
 * the user's language to a fixed base URL. getAdvertisingResource then sends a GET through OkHttp,
 * wrapped by the Firebase Performance helper, and returns the response body as a string. A status
 * other than 200, a null body or an empty body each throw AdvertisingException.getAdvertisingError
 * with the response message as details. getAdvertisingResources goes through the util-URLs service
 * on mainContext instead.
 */
package com.dranolix.mobile.hub.service.advertising.impl;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;
import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.advertising.AdvertisingAdapter;
import com.dranolix.mobile.hub.advertising.AdvertisingPolicy;
import com.dranolix.mobile.hub.advertising.AdvertisingResource;
import com.dranolix.mobile.hub.advertising.exception.AdvertisingException;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.log.KLog;
import com.dranolix.mobile.hub.service.ServiceType;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdvertisingBusinessService extends AdvertisingBaseService  {

    /**
     * Resolved once through ServerUrl.of when the class loads. It serves both as the request
     * prefix and as the value returned when no tool list is given.
     */
    private static final String BASE_URL = ServerUrl.of("https://app.vendor.example/advertising/index.php");

    public AdvertisingBusinessService(Context context, boolean initialize) {
        super(context, initialize);
    }

    public AdvertisingBusinessService(MainContext mainContext, boolean initialize) {
        super(mainContext, initialize);
    }

    /**
     * Costruisce l'URL per il caricamento dati dal sito dell'Advertising.
     */
    private String getUrl(UserProfileBean user, List<ToolModelView> demoTools) {
        String policy = AdvertisingPolicy.applyPolicy(user, demoTools);
        KLog.d(getTAG(), "BackgroundLoadAdvertising url: " + policy);

        // No separator is inserted after the base URL, so any query marker has to come from the
        // policy string itself. The language is then added as a further lang parameter.
        String url =    BASE_URL
                        + policy
                        + "&lang=" + user.getLanguage()
                        ;

        KLog.d(getTAG(), "BackgroundLoadAdvertising url: " + url);
        return url;
    }

    @Override
    public String getAdvertisingResource(UserProfileBean user, List<ToolModelView> demoTools) throws AdvertisingException {
        // A null tool list skips the network and returns the bare base URL instead of fetched
        // content. An empty list still goes through the request.
        if (demoTools == null) {
            return BASE_URL;
        }

        final String utl = getUrl(user, demoTools);
        KLog.d(getTAG(), "getAdvertisingResource utl: " + utl);

        try {
            // A new client is built on every call. execute is synchronous, so the calling thread
            // blocks until the response arrives.
            final OkHttpClient okHttpClient = new OkHttpClient();
            final Request request = new Request.Builder().get().url(utl).build();
            final Call httpCall  = okHttpClient.newCall(request);
            final Response response = FirebasePerfOkHttpClient.execute(httpCall);

            // Only exactly 200 counts as success, so other 2xx codes such as 204 are rejected too.
            if (response.code() != 200) {
                throw AdvertisingException.getAdvertisingError.setExceptionDetails(response.message());
            }

            if (response.body() == null) {
                throw AdvertisingException.getAdvertisingError.setExceptionDetails(response.message());
            }

            // string() reads the whole body into memory. An empty result is then treated like a
            // bad status.
            final String json = response.body().string();

            if (json.isEmpty()) {
                throw AdvertisingException.getAdvertisingError.setExceptionDetails(response.message());
            }

            KLog.d(getTAG(), "getAdvertisingResource response:\n" + json);

            return json;

        } catch (IOException e) {
            // Network IO failures are printed and mapped to getAdvertisingError without response
            // details.
            e.printStackTrace();
            throw  AdvertisingException.getAdvertisingError;
        }
    }

    /** a List<com.dranolix.mobile.hub.advertising.AdvertisingResource> converted to a List<AdvertisingResource> */
    @Override
    public List<AdvertisingResource> getAdvertisingResources(String book, String lang) {
        // Fetches the resources from the util-URLs service reached through mainContext and
        // converts that list with AdvertisingAdapter.adapt.
        return AdvertisingAdapter.adapt(mainContext.getMainServices()
                .getUtilUrlsService().getAdvertisingResources(book, lang));
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

}
