/*
 * Maps a service type to a user-request service. REAL gets the real variant, while TEST and MOCK
 * share the test variant.
 */
package com.dranolix.mobile.hub.service.request.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.request.RequestHeader;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.request.UserRequestService;

/**
 * Factory for UserRequestService.
 */
public class UserRequestServiceFactory {

    public static UserRequestService create(ServiceType serviceType, MainContext mainContext,
                                            RequestHeader header, boolean isDebugMode) {
        switch (serviceType) {
            case REAL:
                return new UserRequestServiceReal(mainContext, header,
                        isDebugMode);
            case TEST:
            case MOCK:
                return new UserRequestServiceTest(mainContext, header,
                        isDebugMode);
        }
        // Reached for any enum value not listed in the switch. A null serviceType throws
        // NullPointerException at the switch instead.
        return null;
    }
}
