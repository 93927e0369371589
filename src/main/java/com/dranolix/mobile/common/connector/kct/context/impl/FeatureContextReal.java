/*
 * Fetches a tool's feature groups or features from the remote API over OkHttp. Each lookup checks
 * the tool and its id and builds the URL from the tool id plus an optional filter suffix. It then
 * requires an authorized token and sends a GET with a bearer header. The HTTP status is checked,
 * the body is read once and checked for an error payload, and the result is parsed and optionally
 * filtered by visibility. Tool and token failures are thrown before the request, while I/O
 * failures inside the request block are rethrown as the lookup's feature exception with the
 * message attached.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupParser;
import com.dranolix.mobile.common.connector.kct.feature.FeatureParser;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class FeatureContextReal extends FeatureContextBase {

    /**
     * Value of the Range header sent with both lookups.
     */
    private static final String FILTER_RANGE = "items=fetch_all";

    public FeatureContextReal(KctApiType apiType) {
        super(apiType);
    }

    @Override
    public List<FeatureGroup> getFeatureGroups(Tool tool, FeatureGroupFilter filter) throws KctFeatureException, KctUserException, JSONException {
        if (tool == null) {
            KctLog.d(TAG, "getFeatureGroups tool is NULL");
            throw KctFeatureException.getFeatureGroupsError;
        }

        Long id = tool.getId();

        if (id == null) {
            KctLog.d(TAG, "getFeatureGroups tool id is NULL");
            throw KctFeatureException.getFeatureGroupsError;
        }

        KctLog.d(TAG, "getFeatureGroups by tool id [" + id + "]cached [" + isCached() + "]");
        // Every "XTOOLID" in the URL template is replaced by the tool id, so id 42 puts "42" in
        // its place. The pattern has no special regex characters, so it matches literally.
        String url = KctApi.getToolFeatureGroupsListUrl(apiType).replaceAll("XTOOLID", Long.toString(id));

        // The filter's string is appended unchanged, so it must carry its own separator and query
        // syntax.
        if (filter != null)
            url += filter.getFilter();

        // existToken returns false when no token provider is set, which keeps the
        // getTokenProvider() call below from being made on a missing provider.
        if (!super.existToken()) {
            throw KctUserException.missingUserToken;
        }

        // These token failures are thrown outside the try block, so they reach the caller as user
        // exceptions.
        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d(TAG, "getFeatureGroups: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        } else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d(TAG, "getFeatureGroups: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        try {

            KctLog.d(TAG, "getFeatureGroups url [" + url + "]");

            String authToken = tokenResult.getToken();
            OkHttpClient client = getHttpClient();

            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + authToken)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Range", FILTER_RANGE)
                    .get()
                    .url(url)
                    .build();

            Response response = client.newCall(request).execute();

            // On a 401, checkHttpResponse closes the response, invalidates the token and throws. A
            // 403, 404 or 422 comes back as non-OK and ends the call here, before the body is
            // read.
            KctResponse kctResponse = super.checkHttpResponse(response);

            if (kctResponse.getResponseType() != KctResponseType.OK) {
                throw KctFeatureException.getFeatureGroupsError.setKctResponse(kctResponse);
            }

            // The body can be read only once, so this one string is used for logging, the error
            // check and parsing.
            String featuresResponse = response.body().string();

            if (featuresResponse == null) {
                throw KctFeatureException.getFeatureGroupsError;
            }

            KctLog.d(TAG, "getFeatureGroups response:\n" + featuresResponse);

            // An empty body or an error payload behind a non-error status turns into a non-OK
            // result here.
            kctResponse = super.checkJsonResponse(featuresResponse);

            if (kctResponse.getResponseType() != KctResponseType.OK) {
                throw KctFeatureException.getFeatureGroupsError.setKctResponse(kctResponse);
            }

            List<FeatureGroup> featureGroups = FeatureGroupParser.getFeatureGroups(featuresResponse);

            // Visibility is filtered on the client after parsing. With visible set to true, groups
            // A (visible) and B (hidden) reduce to just A. A null visible keeps every group.
            if (filter != null && filter.getVisible() != null) {

                List<FeatureGroup> filteredFeaturesGroups = new ArrayList<>();
                for (FeatureGroup featureGroup : featureGroups) {
                    if (featureGroup.getFeatureGroupCode().isVisible() == filter.getVisible()) {
                        filteredFeaturesGroups.add(featureGroup);
                    }
                }
                featureGroups = filteredFeaturesGroups;
            }

            return featureGroups;

        } catch (IOException | KctException ex) {
            ex.printStackTrace();
            throw KctFeatureException.getFeatureGroupsError.setExceptionDetails(ex.getMessage());
        }
    }

    @Override
    public List<Feature> getFeatures(Tool tool, FeatureFilter filter) throws KctFeatureException, KctUserException  {
        if (tool == null) {
            KctLog.d(TAG, "getFeatures tool is NULL");
            throw KctFeatureException.getFeatursError;
        }

        Long id = tool.getId();

        if (id == null) {
            KctLog.d(TAG, "getFeatures tool id is NULL");
            throw KctFeatureException.getFeatursError;
        }

        KctLog.d(TAG, "getFeatures by tool id [" + id + "]cached [" + isCached() + "]");
        // Built the same way as for groups, but from the features list template.
        String url = KctApi.getToolFeaturesListUrl(apiType).replaceAll("XTOOLID", Long.toString(id));

        if (filter != null)
            url += filter.getFilter();

        // Same token checks in the same order as getFeatureGroups: missing provider or token, then
        // not authorized, all before any request is sent.
        if (!super.existToken()) {
            throw KctUserException.missingUserToken;
        }

        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d(TAG, "getFeatures: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        } else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d(TAG, "getFeatures: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        try {

            KctLog.d(TAG, "getFeatures url [" + url + "]");

            String authToken = tokenResult.getToken();

            OkHttpClient client = getHttpClient();

            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + authToken)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Range", FILTER_RANGE)
                    .get()
                    .url(url)
                    .build();

            Response response = client.newCall(request).execute();

            // Non-OK statuses stop here just as for groups, and a 401 also clears the token and
            // cache.
            KctResponse kctResponse = super.checkHttpResponse(response);

            if (kctResponse.getResponseType() != KctResponseType.OK) {
                throw KctFeatureException.getFeatursError.setKctResponse(kctResponse);
            }

            String featuresResponse = response.body().string();

            if (featuresResponse == null) {
                throw KctFeatureException.getFeatursError;
            }

            KctLog.d(TAG, "getFeatures response:\n" + featuresResponse);

            kctResponse = super.checkJsonResponse(featuresResponse);

            if (kctResponse.getResponseType() != KctResponseType.OK) {
                throw KctToolException.getToolError.setKctResponse(kctResponse);
            }

            List<Feature> features = FeatureParser.getFeatures(featuresResponse);

            // Same client-side visibility filter as for groups, applied to each feature's code.
            if (filter != null && filter.getVisible() != null) {
                List<Feature> filteredFeatures = new ArrayList<>();
                for (Feature feature : features) {
                    if (feature.getFeatureCode().isVisible() == filter.getVisible()) {
                        filteredFeatures.add(feature);
                    }
                }
                features = filteredFeatures;
            }

            return features;

        } catch (IOException | KctException ex) {
            // I/O failures are rethrown as the features error with the original message.
            ex.printStackTrace();
            throw KctFeatureException.getFeatursError.setExceptionDetails(ex.getMessage());
        }
    }

    @Override
    public void invalidateCacheSpecific() {

    }
}
