/*
 * Fetches a tool's statistics from the remote API with a bearer token. Both public methods take
 * the same path. They build the URL from the tool id, check token presence and the provider's
 * result, and send a GET on the inherited client. Then they validate the HTTP status and the JSON
 * body, clear the inherited cache and parse. getToolKolStatistics returns only the KOL items.
 * getToolStatisticsSpecific parses the same body three times, into KOL, crack and precoding lists,
 * and combines them in one ToolStatistics.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolStatisticsException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolCrackStatistics;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolCrackStatisticsParser;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsParser;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolPrecodingStatistics;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolPrecodingStatisticsParser;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ToolStatisticsContextReal extends ToolStatisticsContextBase {

    public ToolStatisticsContextReal(KctApiType kctApiType) {
        super(kctApiType);
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    @Deprecated
    public List<ToolKolStatisticItem> getToolKolStatistics(Tool tool) throws KctException {

        // tool must be non-null, and its id is unboxed by Long.toString before any check, so a
        // null id throws NullPointerException.
        KctLog.d(TAG, "getToolKolStatistics by tool with id [" + tool.getId() + "]" + "cached [" + isCached() + "]");

        // Same statistics endpoint as getToolStatisticsSpecific; for id 7 every XTOOLID in the
        // template becomes 7.
        String url = KctApi.getToolStatisticsUrl(apiType)
                .replaceAll("XTOOLID", Long.toString(tool.getId()));

        if (!existToken()) {
            throw KctUserException.missingUserToken;
        }

        // MISSING_TOKEN and NOT_AUTHORIZED map to different user exceptions; any other result type
        // goes ahead with the token as returned.
        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d(TAG, "getTool: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        } else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d(TAG, "getTool: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        try {
            KctLog.d(TAG , "getToolKolStatistics url [" + url + "]");

            String token = tokenResult.getToken();
            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build();
            // Synchronous call on the shared client from the base context; it blocks until the
            // response arrives.
            Response response = this.getHttpClient().newCall(request).execute();

            KctResponse httpResponse = this.checkHttpResponse(response);
            if (httpResponse.getResponseType() != KctResponseType.OK) {
                // The body is unread on this path, so the response is closed here; on success,
                // string() below consumes the body.
                response.close();
                throw KctToolStatisticsException.getToolStatisticsError.setKctResponse(httpResponse);
            }

            String json = response.body().string();

            if (json == null) {
                throw  KctToolStatisticsException.getToolStatisticsError;
            }

            KctLog.d(TAG, "getToolKolStatistics response:\n" + json);

            // The HTTP status can be OK while the JSON still reports an error, so the body is
            // checked separately before parsing.
            KctResponse jsonResponse = this.checkJsonResponse(json);
            if (jsonResponse.getResponseType() != KctResponseType.OK) {
                throw KctToolStatisticsException.getToolStatisticsError.setKctResponse(jsonResponse);
            }

            // The base cache is cleared only after both checks pass, before parsing.
            invalidateCache();

            // Only the KOL section is parsed; crack and precoding data in the same body are
            // ignored here.
            return ToolKolStatisticsParser.parse (json);

        } catch (IOException e) {
            e.printStackTrace();
            throw KctToolStatisticsException.getToolStatisticsError.setExceptionDetails(e.getMessage());
        }
    }

    @Override
    public ToolStatistics getToolStatisticsSpecific(Tool tool) throws KctException {

        // Same preconditions as the KOL method: a non-null tool with a non-null id, since the id
        // is unboxed here.
        KctLog.d(TAG, "getToolStatistics by tool with id [" + tool.getId() + "]" + "cached [" + isCached() + "]");

        String url = KctApi.getToolStatisticsUrl(apiType)
                .replaceAll("XTOOLID", Long.toString(tool.getId()));

        // A missing token fails before the provider is consulted, and no request is sent.
        if (!existToken()) {
            throw KctUserException.missingUserToken;
        }

        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d(TAG, "getTool: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        } else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d(TAG, "getTool: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        try {
            KctLog.d(TAG , "getToolStatistics url [" + url + "]");

            String token = tokenResult.getToken();
            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build();
            // Blocks until the server answers.
            Response response = this.getHttpClient().newCall(request).execute();

            KctResponse httpResponse = this.checkHttpResponse(response);
            if (httpResponse.getResponseType() != KctResponseType.OK) {
                response.close();
                throw KctToolStatisticsException.getToolStatisticsError.setKctResponse(httpResponse);
            }

            String json = response.body().string();

            if (json == null) {
                throw  KctToolStatisticsException.getToolStatisticsError;
            }

            KctLog.d(TAG, "getToolKolStatistics response:\n" + json);

            // The JSON-level check runs before any parser, so an error payload is never parsed.
            KctResponse jsonResponse = this.checkJsonResponse(json);
            if (jsonResponse.getResponseType() != KctResponseType.OK) {
                throw KctToolStatisticsException.getToolStatisticsError.setKctResponse(jsonResponse);
            }

            invalidateCache();

            // The same JSON string is given to three parsers, each reading its own section;
            // whatever each returns, null included, is passed to the setter unchanged.
            List<ToolKolStatisticItem> kolStatistics = ToolKolStatisticsParser.parse(json);
            List<ToolCrackStatistics> crackStatistics = ToolCrackStatisticsParser.parse(json);
            List<ToolPrecodingStatistics> precodingStatistics = ToolPrecodingStatisticsParser.parse(json);

            // The result is built only after all three parses succeed, so no partly filled object
            // is returned.
            ToolStatistics statistics = new ToolStatistics();
            statistics.setKolStatistics(kolStatistics);
            statistics.setCrackStatistics(crackStatistics);
            statistics.setPrecodingStatistics(precodingStatistics);

            return statistics;

        } catch (IOException e) {
            e.printStackTrace();
            // Network failures are printed and rethrown as the statistics error with the original
            // message.
            throw KctToolStatisticsException.getToolStatisticsError.setExceptionDetails(e.getMessage());
        }
    }

    @Override
    public void invalidateCacheSpecific() {

    }
}
