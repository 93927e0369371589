/*
 * Holds the state every KCT context shares: the API type, a cached flag, and a token provider,
 * header provider and optional interceptor that are all set from outside. Subclasses get clients
 * from getHttpClient and test for a token with existToken. They then pass each HTTP response
 * through checkHttpResponse and its body through checkJsonResponse. A 401 triggers
 * invalidateToken, which clears the provider's token and then the subclass cache through
 * invalidateCache and invalidateCacheSpecific.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctAgentInterceptor;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.context.KctContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctResponseException;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseParser;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public abstract class KctContextBase implements KctContext {

    /**
     * Only stored and reported here. Subclasses read it through isCached, for example in log
     * lines.
     */
    private boolean cached = false;
    private TokenProvider tokenProvider;
    private HeaderProvider headerProvider;
    private KctAgentInterceptor agentInterceptor;
    public KctApiType apiType;


    public KctContextBase(KctApiType apiType) {
        this.apiType = apiType;
    }

    public KctResponse checkHttpResponse(Response response) throws KctException {

        KctResponse kctResponse;

        // Maps the status to a result: 401 gives NOT_AUTHORIZED, 403 FORBIDDEN, 404 NOT_FOUND and
        // 422 TOKEN_CONFIRM. Every other code, 500 for example, becomes OK.
        switch (response.code()) {
            case 401:
                KctLog.d(getTAG(), "KctResponse ResponseCode: HTTPCODE=" + response.code() + " BODY=" + response.body().toString());
                // Needs a token provider. It clears the stored token and this context's cache
                // before the exception below is thrown.
                invalidateToken();
                kctResponse = new KctResponse(KctResponseType.NOT_AUTHORIZED);
                break;
            case 403:
                KctLog.d(getTAG(), "KctResponse ResponseCode: HTTPCODE=" + response.code() + " BODY=" + response.body().toString());
                kctResponse = new KctResponse(KctResponseType.FORBIDDEN);
                break;
            case 404:
                KctLog.d(getTAG(), "KctResponse ResponseCode: HTTPCODE=" + response.code() + " BODY=" + response.body().toString());
                kctResponse = new KctResponse(KctResponseType.NOT_FOUND);
                break;
            case 422:
                KctLog.d(getTAG(), "KctResponse ResponseCode: HTTPCODE=" + response.code() + " BODY=" + response.body().toString());
                kctResponse = new KctResponse(KctResponseType.TOKEN_CONFIRM);
                break;
            default:
                kctResponse = new KctResponse(KctResponseType.OK);
        }

        // Only the 401 case closes the response and throws. The other non-OK results are returned,
        // and the response stays open for the caller.
        if (kctResponse.getResponseType() == KctResponseType.NOT_AUTHORIZED) {
            response.close();
            throw KctResponseException.responseError.setKctResponse(kctResponse);
        }

        return kctResponse;
    }

    /**
     * Null or empty text gives EMPTY_RESPONSE, and text recognized as an error payload gives the
     * parsed error. Anything else gives OK, with no further validation.
     */
    public KctResponse checkJsonResponse(String jsonObject) {
        KctResponse kctResponse = new KctResponse(KctResponseType.OK);

        if (jsonObject == null || jsonObject.isEmpty()) {
            kctResponse = new KctResponse(KctResponseType.EMPTY_RESPONSE);

        } else if (KctResponseParser.isErrorResponse(jsonObject)) {
            kctResponse = KctResponseParser.parseErrorResponse(jsonObject);
        }

        return kctResponse;
    }


    public void invalidateToken() {
        KctLog.d(getTAG(), "invalidateToken");
        tokenProvider.invalidateToken();
        invalidateCache();
    }

    public abstract String getTAG();


    @Override
    public void invalidateCache() {
        KctLog.d(getTAG(), "invalidateCache");
        invalidateCacheSpecific();
    }

    public abstract void invalidateCacheSpecific();



    /**
     * Returns false when no provider is set, so callers can test this before using
     * getTokenProvider().
     */
    public boolean existToken() {
        if(getTokenProvider() == null){
            return false;
        }
        return getTokenProvider().existToken();
    }

    /**
     * A new client is built on each call. When an interceptor is set, it is added so that every
     * request made through that client passes through it.
     */
    public OkHttpClient getHttpClient() {

        OkHttpClient client;

        if (agentInterceptor != null) {
            client = new OkHttpClient.Builder().addInterceptor(agentInterceptor).build();
        } else {
            client = new OkHttpClient();
        }

        return client;
    }

    public boolean isCached() {
        return cached;
    }

    @Override
    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    @Override
    public void setTokenProvider(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public HeaderProvider getHeaderProvider() {
        return headerProvider;
    }

    @Override
    public void setHeaderProvider(HeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    @Override
    public void setAgentInterceptor(KctAgentInterceptor agentInterceptor) {
        this.agentInterceptor = agentInterceptor;
    }
}
