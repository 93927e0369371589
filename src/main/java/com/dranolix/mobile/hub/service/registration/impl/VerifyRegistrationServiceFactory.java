/*
 * Chooses the verification service for a service type. REAL and TEST both get the business
 * service, and MOCK gets the mock service.
 */
package com.dranolix.mobile.hub.service.registration.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationService;

/**
 * Factory for VerifyRegistrationService.
 */
public class VerifyRegistrationServiceFactory {

    public static VerifyRegistrationService create(ServiceType serviceType, MainContext mainContext,
                                                   boolean isDebugMode) {
        switch (serviceType) {
            case REAL:
            case TEST:
                return new VerifyRegistrationBusinessService(mainContext,
                        isDebugMode);
            case MOCK:
                return new VerifyRegistrationMockService(mainContext,
                        isDebugMode);
        }
        // Reached for any enum value not listed in the switch. A null serviceType throws
        // NullPointerException at the switch instead.
        return null;
    }
}
