/*
 * Chooses the profile-tool context for an API type: MOCK gets ProfileToolContextMock, while
 * PRODUCTION and STAGING get ProfileToolContextReal.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ProfileToolContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class ProfileToolFactoryContext {

	public static ProfileToolContext create(KctApiType type) {

		KctLog.d("Create ProductContext");
		
		switch(type) {
			case MOCK: 
				return new ProfileToolContextMock(type);
			case PRODUCTION:
			case STAGING:
				return new ProfileToolContextReal(type);
		}

		// Any enum value not listed in the switch also gets the real implementation.
		return new ProfileToolContextReal(type);
	}
	
}
