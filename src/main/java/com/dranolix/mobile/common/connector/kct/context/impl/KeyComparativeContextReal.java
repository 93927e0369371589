/*
 * Fetches key-comparative data over HTTP in two forms: a detail search and an autocomplete-style
 * list. Both methods follow the same sequence. First they require a stored token and ask the token
 * provider for a fresh one, turning a missing or unauthorized result into a user exception. Then
 * they send an authenticated GET to a KctApi endpoint with the filter text appended, and check the
 * HTTP status and then the JSON status before parsing the body. The apiType field, token provider,
 * HTTP client and cache flag are inherited from the base classes. Any IOException or KctException
 * raised while the request is handled is rethrown as the method's comparative exception, carrying
 * the original message.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctKeyComparativeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetailFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeParser;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponseParser;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class KeyComparativeContextReal extends KeyComparativeContextBase {

	/**
	 * The api type is kept by the base class as apiType and later passed to KctApi to build each
	 * request url.
	 */
	public KeyComparativeContextReal(KctApiType apiType) {
		super(apiType);
	}

	/**
	 * Get comparative details response
	 *
	 */
	@Override
	public KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter filter)
			throws KctKeyComparativeException, KctUserException {
		// Delegates with confirmed set to false, so the X-Confirmed header goes out as "false".
		return getComparativeDetails(filter, false);
	}
	/**
	 * Get comparative details response
	 *
	 */
	@Override
	public KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter filter, boolean confirmed) throws KctKeyComparativeException, KctUserException {
		// filter.getFilter() is called here before any other check, so a null filter fails at this
		// point.
		KctLog.d("KeyComparativeContext", "getComparativeDetails with filter [" + filter.getFilter() +"]"+
				"cached [" + isCached() + "]");

		Response response;
		String sResponse;
		KeyComparativeResponse comparativeResponse;
		// The filter text is appended as-is to the search endpoint; nothing is encoded here.
		String url = KctApi.getKeyComparativeSearch(apiType) + filter.getFilter();

		// A cheap local check that fails fast before the token provider is asked.
		if (!existToken())
			throw KctUserException.missingUserToken;

		// Only MISSING_TOKEN and NOT_AUTHORIZED stop the call; any other result type goes on to
		// the request with whatever getToken() returns.
		TokenResult tokenResult = getTokenProvider().getToken();
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("KeyComparativeContext", "getComparativeDetails: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("KeyComparativeContext", "getComparativeDetails: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}

		try {
			KctLog.d("KeyComparativeContext", "getComparativeDetails url [" + url + "]");
			String token = tokenResult.getToken();
			// The X-Confirmed header carries the confirmed flag as the string "true" or "false".
			Request request = new Request.Builder()
					.addHeader("Authorization", "Bearer " + token)
					.addHeader("Content-Type", "application/json")
					.addHeader("X-Confirmed", String.valueOf(confirmed))
					.get()
					.url(url)
					.build();

			// OkHttp's execute() is synchronous, so this blocks the calling thread until the
			// server answers or an IOException is thrown.
			response = getHttpClient().newCall(request).execute();
			KctResponse kctResponse = checkHttpResponse(response);
			// Both TOKEN_CONFIRM and OK are accepted here. For any other status the response is
			// closed to release the connection before the error is thrown with the status
			// attached.
			if (kctResponse.getResponseType() != KctResponseType.TOKEN_CONFIRM &&
					kctResponse.getResponseType() != KctResponseType.OK) {
				response.close();
				throw KctKeyComparativeException.getKeyComparativeDetailError.setKctResponse(kctResponse);
			}

			// ResponseBody.string() reads the whole body and closes it, so the body can be read
			// only once.
			sResponse = response.body().string();
			if (sResponse == null)
				throw KctKeyComparativeException.getKeyComparativeDetailError;

			KctLog.d("KeyComparativeContext", "getComparativeDetails response:" + "\n" + sResponse);
			// A TOKEN_CONFIRM reply is parsed by KeyComparativeResponseParser and returned at
			// once, skipping the JSON status check and the detail parsing below.
			if (kctResponse.getResponseType() == KctResponseType.TOKEN_CONFIRM)
				return KeyComparativeResponseParser.parseResponse(sResponse);
			// For an OK reply, checkJsonResponse derives an application-level status from the
			// body. That status is wrapped in the returned response object even before it is
			// tested.
			kctResponse = checkJsonResponse(sResponse);
			comparativeResponse = new KeyComparativeResponse(kctResponse);
			if (kctResponse.getResponseType() != KctResponseType.OK)
				throw
						KctKeyComparativeException.getKeyComparativeDetailError.setKctResponse(kctResponse);
			// The api's base url is handed to the parser together with the raw body.
			comparativeResponse.setComparativeDetails(KeyComparativeParser.getComparativeDetails(sResponse, apiType.getBaseUrl()));

			return comparativeResponse;
		} catch (IOException | KctException e) {
			e.printStackTrace();
			throw KctKeyComparativeException.getKeyComparativeDetailError.setExceptionDetails(e.getMessage());
		}
	}

	/**
	 * Same sequence as the detail call, but it sends no X-Confirmed header and accepts only OK. A
	 * null parse result becomes an empty list.
	 */
	@Override
	public List<KeyComparative> getComparatives(KeyComparativeFilter filter) throws KctKeyComparativeException, KctUserException {
		KctLog.d("KeyComparativeContext", "getComparatives with filter [" + filter.getFilter() +"]"+
				"cached [" + isCached() + "]");
		Response response;
		String sResponse;
		// The autocomplete endpoint for this api type, with the filter text appended unencoded.
		String url = KctApi.getKeyComparativeAutocomplate(apiType) + filter.getFilter();
		KctResponse kctResponse;

		if (!existToken())
			throw KctUserException.missingUserToken;

		TokenResult tokenResult = getTokenProvider().getToken();
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("KeyComparativeContext", "getComparatives: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("KeyComparativeContext", "getComparatives: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}

		try {
			KctLog.d("KeyComparativeContext", "getComparatives url [" + url + "]");
			String token = tokenResult.getToken();
			Request request = new Request.Builder()
					.addHeader("Authorization", "Bearer " + token)
					.addHeader("Content-Type", "application/json")
					.get()
					.url(url)
					.build();

			response = getHttpClient().newCall(request).execute();
			kctResponse = checkHttpResponse(response);
			// Unlike the detail call, a TOKEN_CONFIRM status counts as an error here.
			if (kctResponse.getResponseType() != KctResponseType.OK) {
				response.close();
				throw KctKeyComparativeException.getKeyComparativeError.setKctResponse(kctResponse);
			}

			sResponse = response.body().string();
			if (sResponse == null)
				throw KctKeyComparativeException.getKeyComparativeError;

			KctLog.d("KeyComparativeContext", "getComparatives response:" + "\n" + sResponse);

			kctResponse = checkJsonResponse(sResponse);
			if (kctResponse.getResponseType() != KctResponseType.OK)
				throw KctKeyComparativeException.getKeyComparativeError.setKctResponse(kctResponse);
			List<KeyComparative> comparatives = KeyComparativeParser.getComparatives(sResponse);
			// Turns a null parse result into an empty list, so the success path never returns
			// null.
			if (comparatives == null)
				comparatives = new ArrayList<>();
			return comparatives;
		} catch (IOException | KctException e) {
			e.printStackTrace();
			throw KctKeyComparativeException.getKeyComparativeError.setExceptionDetails(e.getMessage());
		}
	}

}
