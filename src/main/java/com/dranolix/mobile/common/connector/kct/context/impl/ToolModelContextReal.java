/*
 * Loads the full tool model catalogue from the remote API and keeps it in the base class's list
 * while caching is on. getAllToolModels returns the held list if it is non-empty. Otherwise it
 * checks the token, sends one GET that asks for versions and all items, validates the HTTP result,
 * parses the JSON and stores it. Exceptions raised inside are rethrown through sneakyThrow without
 * a throws clause, so the base class's lookups can receive a KctException that no signature
 * declares.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolModelsException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModelParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

public class ToolModelContextReal extends ToolModelContextBase {

    public ToolModelContextReal(KctApiType kctApiType) {
        super(kctApiType);
    }

    /**
     * Sent as the Range header on the catalogue request.
     */
    private static final String FILTER_RANGE = "items=fetch_all";

    @Override
    public List<ToolModel> getAllToolModels() {
        try {

            KctLog.d(TAG, "getAllToolModels cached[" + isCached() + "]");

            // The held list is cleared before throwing, so no catalogue stays held once the token
            // is gone.
            if (!existToken()) {
                invalidateCurrentToolModels();
                throw KctUserException.missingUserToken;
            }

            // An empty held list counts as no cache and triggers a refetch, so an empty catalogue
            // is never served from memory.
            if (this.getCurrentToolModels() != null && this.getCurrentToolModels().size() > 0) {
                return this.getCurrentToolModels();
            }

            try {

                String url = KctApi.getToolModelListUrl(apiType);
                // Request version info too
                url = url + "&with_versions=true";

                KctLog.d(TAG, "url: " + url);

                List<ToolModel> toolModels = new ArrayList<>();

                TokenResult tokenResult = getTokenProvider().getToken();
                String token = tokenResult.getToken();
                // Only a null token is rejected here; unlike the tool and statistics contexts, the
                // provider's result type is not inspected.
                if (token == null) {
                    invalidateCurrentToolModels();
                    throw KctUserException.missingUserToken;
                }

                // A fresh client per call, so settings of the inherited getHttpClient() client are
                // not used for this request.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .addHeader("Authorization", "Bearer " + token)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Range", FILTER_RANGE)
                        .url(url)
                        .build();

                Response response = client.newCall(request).execute();

                KctResponse httpResponse = this.checkHttpResponse(response);
                if (httpResponse.getResponseType() != KctResponseType.OK) {
                    response.close();
                    throw KctToolModelsException.getToolModelsError.setKctResponse(httpResponse);
                }

                // isSuccessful accepts only 2xx codes and acts as a second gate after
                // checkHttpResponse.
                if (!response.isSuccessful()) {
                    response.close();
                    throw KctToolModelsException.getToolModelsError;
                }
                ResponseBody body = response.body();
                // A null body leaves the empty list, which is stored and returned; being empty, it
                // is refetched on the next call.
                if (body != null) {
                    toolModels = ToolModelParser.getToolModelsFromJSON(body.string());
                }

                this.setCurrentToolModels(toolModels);

                return toolModels;

            } catch (IOException | JSONException e) {
                this.invalidateCurrentToolModels();
                e.printStackTrace();
                throw KctToolModelsException.getToolModelsError.setExceptionDetails(e.getMessage());
            }

        } catch (Throwable thrown) {
            // Every throwable raised above, the user and tool model exceptions included, is
            // rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the method signature does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
