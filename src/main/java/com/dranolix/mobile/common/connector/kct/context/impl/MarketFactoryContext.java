/*
 * Maps an api type to a MarketContextReal. PRODUCTION gets a production context, and every other
 * value, MOCK included, gets a staging one, so this factory never returns a mock.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.MarketContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class MarketFactoryContext {

	public static MarketContext create(KctApiType apiType) {
		KctLog.d("Create MarketContext");

		switch (apiType) {
			case PRODUCTION:
				return new MarketContextReal(KctApiType.PRODUCTION);
			default:
				return new MarketContextReal(KctApiType.STAGING);
		}
	}

}
