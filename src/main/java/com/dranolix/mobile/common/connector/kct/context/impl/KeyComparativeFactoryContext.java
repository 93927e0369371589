/*
 * Chooses the KeyComparativeContext implementation for an api type. PRODUCTION and STAGING get the
 * HTTP-backed real context and MOCK gets the mock.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.KeyComparativeContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class KeyComparativeFactoryContext {

	public static KeyComparativeContext create(KctApiType apiType) {
		KctLog.d("Create KeyComparativeContext");

		switch (apiType) {
		case PRODUCTION:
		case STAGING:
			return new KeyComparativeContextReal(apiType);

		case MOCK:
			return new KeyComparativeContextMock(apiType);

		// Any other api type also gets the real context.
		default:
			return new KeyComparativeContextReal(apiType);
		}
	}

}
