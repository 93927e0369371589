/*
 * Fetches the accessory list of one tool from the remote API over HTTP with a bearer token. The
 * ToolModelView overload unwraps to the Tool overload. That overload builds the URL from the tool
 * id, checks the token twice (first existToken, then the provider's result type) and sends a GET.
 * It then validates the HTTP status and the JSON body through the inherited checkers, clears the
 * inherited cache and parses the body. Null input yields an empty list and no request.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.accessory.AccessoryParser;
import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ToolContextReal extends ToolContextBase {
	public ToolContextReal(KctApiType kctApiType) {
		super(kctApiType);
	}

	@Override
	public List<Accessory> getToolAccesories(Tool tool) throws KctToolException, KctUserException {

		// A null tool or a tool without an id returns a new empty list before the token or network
		// is touched, so callers can iterate the result without a null check.
		if (tool == null || tool.getId() == null) {
			return new ArrayList<>();
		}

		KctLog.d("ToolContext", "getToolAccesories by tool id [" + tool.getId() + "]" + "cached [" + isCached() + "]");

		// The URL template holds the literal text XTOOLID and replaceAll swaps every occurrence
		// for the id; for tool id 42 each XTOOLID becomes 42.
		String url = KctApi.getToolAccessoriesUrl(apiType)
				.replaceAll("XTOOLID", Long.toString(tool.getId()));

		// Presence is checked before the provider is asked; a MISSING_TOKEN or NOT_AUTHORIZED
		// result is then mapped to its own user exception, so no request is sent in either case.
		if (!existToken()) {
			throw KctUserException.missingUserToken;
		}

		TokenResult tokenResult = getTokenProvider().getToken();
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("ToolContext", "getToolAccesories: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		} else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("ToolContext", "getToolAccesories: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}

		try {
			KctLog.d("ToolContext", "getToolAccesories url [" + url + "]");

			String token = tokenResult.getToken();
			Request request = new Request.Builder()
					.addHeader("Authorization", "Bearer " + token)
					.addHeader("Content-Type", "application/json")
					.get()
					.url(url)
					.build();
			// execute() is synchronous and blocks the calling thread until the server answers.
			Response response = this.getHttpClient().newCall(request).execute();

			KctResponse httpResponse = this.checkHttpResponse(response);
			if (httpResponse.getResponseType() != KctResponseType.OK) {
				// The body is not read on this path, so the response is closed here; on success,
				// string() below consumes the body instead.
				response.close();
				throw KctToolException.getToolAccessoriesError.setKctResponse(httpResponse);
			}

			String json = response.body().string();

			if (json == null) {
				throw KctToolException.getToolAccessoriesError;
			}

			KctLog.d("ToolContext", "getToolAccesories response:\n" + json);

			KctResponse jsonResponse = this.checkJsonResponse(json);
			if (jsonResponse.getResponseType() != KctResponseType.OK) {
				throw KctToolException.getToolError.setKctResponse(jsonResponse);
			}

			// The base context's cache is cleared only after both the HTTP and JSON checks pass,
			// and before parsing.
			invalidateCache();

			List<Accessory> list = AccessoryParser.getAccessories(json);
			// A null from the parser becomes an empty list, so the success path never returns
			// null.
			return list == null ? new ArrayList<Accessory>() : list;

		} catch (IOException | KctException e) {
			e.printStackTrace();
			// Network and KCT failures are printed to stderr and rethrown as the accessories error
			// carrying the original message.
			throw KctToolException.getToolAccessoriesError.setExceptionDetails(e.getMessage());
		}
	}

	@Override
	public List<Accessory> getToolAccesories(ToolModelView toolModel) throws KctToolException, KctUserException {
		// A null view or a view without a tool returns an empty list; otherwise the Tool overload
		// applies its own null-id check.
		if (toolModel == null || toolModel.getTool() == null) {
			return new ArrayList<>();
		}
		return getToolAccesories(toolModel.getTool());
	}

}
