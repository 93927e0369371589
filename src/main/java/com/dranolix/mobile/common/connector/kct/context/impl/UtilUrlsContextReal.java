/*
 * Fetches utility URL entries from the remote API, either one entry chosen by language, group and
 * code or a list narrowed by an optional filter. Both methods follow the same sequence: build the
 * URL from a KctApi template, require a stored token, take a token from the provider, send an
 * authenticated GET, check the HTTP status with checkHttpResponse, read the body, check its JSON
 * with checkJsonResponse, then parse it with UtilUrlsParser. A missing or unauthorized token
 * raises KctUserException. Request, status, payload and I/O failures raise
 * KctUrlUtilsException.getUtilUrlsError, with the KctResponse or the exception message attached.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUrlUtilsException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrlsFilter;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrlsParser;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * This class implements {@link com.dranolix.mobile.common.connector.kct.context.UtilUrlsContext} operating on real environment
 */
public class UtilUrlsContextReal extends UtilUrlsContextBase {
    /**
     * Value of the Range header, which only getUtilUrls sends; getUtilUrl omits it.
     */
    private static final String FILTER_RANGE = "items=fetch_all";

    /**
     * The apiType kept by the base class selects which KctApi URL template each method uses.
     */
    public UtilUrlsContextReal(KctApiType apiType) {
        super(apiType);
    }

    /**
     * The method gets a {@link UtilUrl} object using the filter specified by {@link UtilUrlsFilter}
     * @param utilUrlsFilter {@link UtilUrlsFilter}
     * @return {@link UtilUrl}
     * @throws KctUrlUtilsException, KctUserException
     */
    @Override
    public UtilUrl getUtilUrl(UtilUrlsFilter utilUrlsFilter) throws KctUrlUtilsException, KctUserException {
        UtilUrl utilUrl = null;

        // A null filter, or one lacking code or group, fails before any network or token work
        // because those values fill required URL placeholders.
        if (utilUrlsFilter == null)
        {
            KctLog.d(TAG,"getUtilUrl filter is NULL");
            throw KctUrlUtilsException.getUtilUrlsError;
        }

        if (utilUrlsFilter.getCode() == null || utilUrlsFilter.getGroup() == null)
        {
            KctLog.d(TAG,"getUtilUrl filter code and/or group is NULL");
            throw KctUrlUtilsException.getUtilUrlsError;
        }

        // Language is optional and defaults to "en"; the default is written into the caller's
        // filter object, so the caller sees lang set after the call.
        if (utilUrlsFilter.getLang() == null)
        {
            utilUrlsFilter.setLang("en");
        }

        KctLog.d(TAG,"getUtilUrl"+"cached ["+isCached()+"]");

        // The XLANG, XGROUP and XCODE placeholders are replaced with the filter values; for
        // example lang "en", group "G1" and code "C7" put those three strings into the template.
        String url = KctApi.getShowUtilUrl(apiType);
        url = url.replaceAll("XLANG",utilUrlsFilter.getLang());
        url = url.replaceAll("XGROUP",utilUrlsFilter.getGroup());
        url = url.replaceAll("XCODE",utilUrlsFilter.getCode());

        // Two token gates: existToken must hold before the provider is asked, and the provider's
        // result type is checked next.
        if (!existToken())
        {
            throw KctUserException.missingUserToken;
        }
        TokenResult tokenResult = getTokenProvider().getToken();

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN){
            KctLog.d(TAG,"getUtilUrl: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED){
            KctLog.d(TAG,"getUtilUrl: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        try {
            KctLog.d(TAG,"getUtilUrl"+" url ["+url+"]");
            String token = tokenResult.getToken();

            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build();

            Response response = getHttpClient().newCall(request).execute();

            // On a non-OK status the response is closed before throwing, because the body will not
            // be read.
            KctResponse kctResponse = checkHttpResponse(response);

            if (kctResponse.getResponseType() != KctResponseType.OK) {
                response.close();
                throw KctUrlUtilsException.getUtilUrlsError.setKctResponse(kctResponse);
            }

            // string() reads the whole body; it is read once and the same string is used for
            // logging, the JSON check and parsing.
            String responseString = response.body().string();

            if (responseString == null) {
                throw KctUrlUtilsException.getUtilUrlsError;
            }
            KctLog.d(TAG,"getUtilUrl"+" response:\n"+ responseString);

            // Even after an OK HTTP status, the JSON payload is checked and a non-OK result throws
            // the same error with that response attached.
            kctResponse = checkJsonResponse(responseString);

            if (kctResponse.getResponseType() != KctResponseType.OK) {
                throw KctUrlUtilsException.getUtilUrlsError.setKctResponse(kctResponse);
            }

            utilUrl = UtilUrlsParser.parseUtilUrl(responseString);

        } catch (IOException | KctException ioException) {
            ioException.printStackTrace();
            throw KctUrlUtilsException.getUtilUrlsError.setExceptionDetails(ioException.getMessage());
        }

        return utilUrl;
    }

    @Override
    public List<UtilUrl> getUtilUrls(UtilUrlsFilter utilUrlsFilter) throws KctUrlUtilsException, KctUserException {
        List<UtilUrl> utilUrlsResponseList = null;

        KctLog.d(TAG,"getUtilUrls"+"cached ["+isCached()+"]");

        // With a null filter the base list URL is used as it is; otherwise getFilter() is appended
        // verbatim, so it must carry its own separators.
        String url = KctApi.getUtilUrls(apiType);

        if (utilUrlsFilter != null)
        {
            url = url + utilUrlsFilter.getFilter();
        }

        if (!existToken())
        {
            throw KctUserException.missingUserToken;
        }
        TokenResult tokenResult = getTokenProvider().getToken();

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN){
            KctLog.d(TAG,"getUtilUrls: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED){
            KctLog.d(TAG,"getUtilUrls: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        try {
            KctLog.d(TAG,"getUtilUrls"+" url ["+url+"]");
            String token = tokenResult.getToken();

            // Same headers as getUtilUrl plus the Range header.
            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Range", FILTER_RANGE)
                    .get()
                    .url(url)
                    .build();

            Response response = getHttpClient().newCall(request).execute();

            KctResponse kctResponse = checkHttpResponse(response);

            if (kctResponse.getResponseType() != KctResponseType.OK) {
                response.close();
                throw KctUrlUtilsException.getUtilUrlsError.setKctResponse(kctResponse);
            }

            String responseString = response.body().string();

            if (responseString == null) {
                throw KctUrlUtilsException.getUtilUrlsError;
            }
            KctLog.d(TAG,"getUtilUrls"+" response:\n"+ responseString);

            kctResponse = checkJsonResponse(responseString);

            if (kctResponse.getResponseType() != KctResponseType.OK) {
                throw KctUrlUtilsException.getUtilUrlsError.setKctResponse(kctResponse);
            }

            utilUrlsResponseList = UtilUrlsParser.parseUtilUrls(responseString);

        } catch (IOException | KctException ioException) {
            ioException.printStackTrace();
            throw KctUrlUtilsException.getUtilUrlsError.setExceptionDetails(ioException.getMessage());
        }

        return utilUrlsResponseList;
    }

    /**
     * This context keeps no cache state of its own, so there is nothing specific to clear.
     */
    @Override
    public void invalidateCacheSpecific() {

    }
}
