package com.dranolix.mobile.hub.kct;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.hub.service.ServiceType;

/**
 * Maps a service type to the KCT API target.
 */
public class KctApiAdaptor {

    /**
     * Get the related KCT Api according to the service type
     * @param type
     * @return KctApiType
     */
    public static KctApiType getKctApi(ServiceType type) {
        // TEST maps to STAGING, MOCK to MOCK, and every other type to PRODUCTION. A null type
        // throws NullPointerException at the switch.
        KctApiType kctApi = null;
        switch (type) {
            case TEST:
                kctApi = KctApiType.STAGING;
                break;
            case MOCK:
                kctApi = KctApiType.MOCK;
                break;
            default:
                kctApi = KctApiType.PRODUCTION;
                break;
        }
        return kctApi;
    }

}
