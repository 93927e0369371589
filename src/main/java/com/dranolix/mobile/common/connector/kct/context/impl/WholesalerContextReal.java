/*
 * Looks up the wholesaler of a tool over HTTP. The ToolModelView overload unwraps the tool and
 * delegates to the Tool overload. A null tool, a tool without a wholesaler code, or a NOT_FOUND
 * response yields null instead of an exception. Otherwise it follows the shared context sequence:
 * token checks, an authenticated GET, HTTP and JSON checks, then parsing with WholesalerParser.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctWholesalerException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;
import com.dranolix.mobile.common.connector.kct.wholesaler.WholesalerParser;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * This class implements {@link com.dranolix.mobile.common.connector.kct.context.WholesalerContext} operating on real environment
 */
public class WholesalerContextReal extends WholesalerContextBase {


    public WholesalerContextReal(KctApiType apiType) {
        super(apiType);
    }

    @Override
    public void invalidateCacheSpecific() {

    }

    /**
     * Always reports no cache; the value only appears in the lookup log line.
     */
    @Override
    public boolean isCached() {
        return false; // no cache
    }

    /**
     * Get the wholesaler info
     * @param tool
     * @return wholesaler info
     */
    @Override
    public Wholesaler getWholesaler(Tool tool) throws KctException {

        Wholesaler result = null;

        // Both guards return null before any token check or network call.
        if (tool == null)
        {
            return result;
        }

        if (!tool.hasWholesalerCode())
        {
            return result;
        }

        KctLog.d(TAG,"getWholesaler by id ["+tool.getId()+"]"+"cached ["+isCached()+"]");

        // XTOOLID is replaced by the decimal tool id, so id 42 becomes "42" in the path.
        String url = KctApi.getToolWholesalerUrl(apiType);
        url = url.replaceAll("XTOOLID",Long.toString(tool.getId()));

        // Token failures throw KctUserException instead of returning null.
        if (!existToken())
        {
            throw KctUserException.missingUserToken;
        }
        TokenResult tokenResult = getTokenProvider().getToken();

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN){
            KctLog.d(TAG,"getWholesaler: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED){
            KctLog.d(TAG,"getWholesaler: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        try {
            KctLog.d(TAG,"getWholesaler"+" url ["+url+"]");
            String token = tokenResult.getToken();

            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build();

            Response response = getHttpClient().newCall(request).execute();

            KctResponse kctResponse = checkHttpResponse(response);

            // NOT_FOUND means the tool has no wholesaler and returns null; every other non-OK type
            // throws getWholesalerError with the response attached.
            if (kctResponse.getResponseType() == KctResponseType.NOT_FOUND) {
                return result;
            }

            if (kctResponse.getResponseType() != KctResponseType.OK) {
                throw KctWholesalerException.getWholesalerError.setKctResponse(kctResponse);
            }

            String responseString = response.body().string();

            if (responseString == null) {
                throw KctWholesalerException.getWholesalerError;
            }
            KctLog.d(TAG,"getWholesaler"+" response:\n"+ responseString);

            // A payload that fails the JSON check throws even though the HTTP status was OK.
            kctResponse = checkJsonResponse(responseString);

            if (kctResponse.getResponseType() != KctResponseType.OK) {
                throw KctWholesalerException.getWholesalerError.setKctResponse(kctResponse);
            }

            // The cache is invalidated only after both checks pass, right before parsing.
            invalidateCache();

            result = WholesalerParser.getWholesaler(responseString);

        } catch (IOException ioException) {
            ioException.printStackTrace();
            throw KctWholesalerException.getWholesalerError.setExceptionDetails(ioException.getMessage());
        }

        return result;
    }

    /**
     * Get the wholesaler info
     * @param toolModelView
     * @return wholesaler info
     */
    @Override
    public Wholesaler getWholesaler(ToolModelView toolModelView) throws KctException {
        // Null view or null tool both give null, matching the Tool overload's result for a null
        // tool.
        if (toolModelView == null)
        {
            return null;
        }

        if (toolModelView.getTool() == null)
        {
            return null;
        }

        return getWholesaler(toolModelView.getTool());
    }
}
