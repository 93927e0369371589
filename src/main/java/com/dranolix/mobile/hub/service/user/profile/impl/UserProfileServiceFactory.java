/*
 * Picks the profile service implementation for a service type: REAL and TEST both get the business
 * service, and MOCK gets the mock.
 */
package com.dranolix.mobile.hub.service.user.profile.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;

public class UserProfileServiceFactory {
	public static UserProfileService create(ServiceType serviceType,
			MainContext mainContext, KctConnector kctConnector, boolean debugMode) {
        // Switching on a null serviceType throws NullPointerException.
        switch (serviceType) {
            case REAL:
            // Falls through, so TEST shares the REAL implementation.
            case TEST:
                return new UserProfileBusinessService(mainContext, kctConnector,
                        debugMode);
            case MOCK:
                return new UserProfileMockService(mainContext, kctConnector,
                        debugMode);
        }
        // Reached only for an enum value that no case matches.
        return null;
	}
}
