/*
 * Fetches the market product list through an authenticated GET and builds market page urls that
 * carry the user's token in the query. getMarketProducts checks the token, sends the request,
 * checks the HTTP and JSON statuses, then parses the body; hasMarketProducts reduces that to a
 * boolean. The getMarketUrl overloads turn tool, model-view and feature objects or numeric ids
 * into strings and funnel into the four-argument String version, which reads a token from the
 * provider on each call. The class keeps no cache of its own.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.context.MarketContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctMarketException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.market.MarketPosition;
import com.dranolix.mobile.common.connector.kct.market.MarketProduct;
import com.dranolix.mobile.common.connector.kct.market.MarketProductFilter;
import com.dranolix.mobile.common.connector.kct.market.MarketProductParser;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class MarketContextReal extends KctContextBase implements MarketContext {

	/**
	 * Used as the log tag in this class and returned by getTAG.
	 */
	public static final String TAG = "MarketContext";
	/**
	 * Sent as the Range header value on every product list request.
	 */
	private static final String FILTER_RANGE = "items=fetch_all";

	public MarketContextReal(KctApiType apiType) {
		super(apiType);
	}

	/**
	 * Get list of K.eys product
	 */
	@Override
	public List<MarketProduct> getMarketProducts(MarketProductFilter filter)
			throws KctMarketException, KctUserException, JSONException {
		KctLog.d(TAG, "getMarketProducts " +
				"cached [" + isCached() + "]");

		Response response;
		String url = KctApi.getMarketProductsListUrl(apiType);
		// The filter is optional; with null the bare product list url is requested.
		if(filter != null){
			url += filter.getFilter();
		}

		if (!existToken())
			throw KctUserException.missingUserToken;

		TokenResult tokenResult = getTokenProvider().getToken();
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d(TAG, "getMarketProducts: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d(TAG, "getMarketProducts: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}

		try {
			KctLog.d(TAG, "getMarketProducts url [" + url + "]");
			String token = tokenResult.getToken();
			Request request = new Request.Builder()
					.addHeader("Authorization", "Bearer " + token)
					.addHeader("Content-Type", "application/json")
					.addHeader("Range",FILTER_RANGE)
					.get()
					.url(url)
					.build();

			response = getHttpClient().newCall(request).execute();
			KctResponse kctResponse = checkHttpResponse(response);
			// Only OK passes. Otherwise the response is closed to release the connection, and the
			// error is thrown with the status attached.
			if (kctResponse.getResponseType() != KctResponseType.OK) {
				response.close();
				throw KctMarketException.getMarketProductsError.setKctResponse(kctResponse);
			}

			// ResponseBody.string() reads the whole body and closes it.
			String sResponse = response.body().string();
			if (sResponse == null)
				throw KctMarketException.getMarketProductsError;

			KctLog.d(TAG, "getMarketProducts response:" + "\n" + sResponse);
			kctResponse = checkJsonResponse(sResponse);
			if (kctResponse.getResponseType() != KctResponseType.OK)
				throw KctMarketException.getMarketProductsError.setKctResponse(kctResponse);
			return MarketProductParser.getMarketProducts(sResponse);
		} catch (IOException | KctException e) {
			e.printStackTrace();
			throw KctMarketException.getMarketProductsError.setExceptionDetails(e.getMessage());
		}
	}

	/**
	 * Any KctException from the fetch yields false, so an auth failure and an empty list look the
	 * same here. A JSONException is not caught and reaches the caller.
	 */
	@Override
	public boolean hasMarketProducts(MarketProductFilter filter) throws JSONException {
		try {
			List<MarketProduct> marketProducts = getMarketProducts(filter);
			if(marketProducts != null && marketProducts.size() > 0)
				return true;
			else
				return false;
		} catch (KctException e) {
			return false;
		}
	}

	/**
	 * Has no market-specific state, so there is nothing to clear.
	 */
	@Override
	public void invalidateCacheSpecific() {
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	public String getMarketUrl(MarketPosition position, String locale, Long tool_id, Long feature_id) {
		// Long.toString(long) unboxes its argument, so tool_id and feature_id must be non-null or
		// a NullPointerException is thrown.
		String serialId = Long.toString(tool_id);
		String featureId = Long.toString(feature_id);

		return getMarketUrl(position,locale,serialId,featureId);
	}

	@Override
	public String getMarketUrl(MarketPosition position, String locale, Long tool_id) {
		String serialId = Long.toString(tool_id);
		return getMarketUrl(position,locale,serialId);
	}

	@Override
	public String getMarketUrl(MarketPosition position, String locale, ToolModelView toolModelView, Feature feature) {
		// Unwraps the model view and delegates to the Tool overload; toolModelView must be
		// non-null.
		Tool tool = toolModelView.getTool();
		return getMarketUrl(position,locale,tool,feature);
	}

	@Override
	public String getMarketUrl(MarketPosition position, String locale, ToolModelView toolModelView) {
		Tool tool = toolModelView.getTool();
		return getMarketUrl(position,locale,tool);
	}

	@Override
	public String getMarketUrl(MarketPosition position, String locale, Tool tool, Feature feature) {
		// Converts the tool's id and the feature's feature_id to strings for the String overload.
		String tool_id= Long.toString(tool.getId());
		String feature_id= Long.toString(feature.getFeature_id());

		return getMarketUrl(position,locale,tool_id,feature_id);
	}

	@Override
	public String getMarketUrl(MarketPosition position, String locale, Tool tool) {
		String tool_id= Long.toString(tool.getId());
		return getMarketUrl(position,locale,tool_id);
	}


	@Override
	public String getMarketUrl(MarketPosition position, String locale, String tool_id, String feature_id) {

		// A token is fetched from the provider on every call and embedded in the query.
		String token = getTokenProvider().getToken().getToken();
		// Example: locale "en", tool_id "42" and feature_id "7" give the query
		// "/show?authorization_token=<token>&lang=en&tool_id=42&feature_id=7"; no value is
		// url-encoded.
		String url =  "/show?authorization_token=" + token + "&lang=" + locale;

		// A null id is left out of the query, so passing null for feature_id yields a tool-only
		// url.
		if(tool_id!=null)
			url +=  "&tool_id=" + tool_id;
		if(feature_id!=null)
			url +=  "&feature_id=" + feature_id;

		// The query is placed after the api's market base url and the position's name.
		url = KctApi.getMarketUrl(apiType) + position.getName() + url;

		// the full url carries the authorization token, so only its base is logged
		KctLog.d(getTAG(), "url: [" + KctApi.getMarketUrl(apiType) + position.getName() + "]");

		return url;
	}

	@Override
	public String getMarketUrl(MarketPosition position, String locale, String tool_id) {
		// Passes a null feature so that only tool_id is appended.
		return getMarketUrl(position, locale,tool_id,null);
	}
}
