package com.dranolix.mobile.hub.service.advertising.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.advertising.AdvertisingService;

public class AdvertisingServiceFactory {

    /**
     * Creates an instance of the advertising service.
     *
     * @param type             service type.
     * @param mainContext      context.
     * @param refreshCache     it starts the initialize method.
     * @return the instance.
     */
    public static AdvertisingService create(ServiceType type, MainContext mainContext, boolean refreshCache) {
        // The type is ignored, so every type, including MOCK, yields the real service.
        // refreshCache is passed on as the initialize flag.
        return new AdvertisingBusinessService(mainContext, refreshCache);
    }
}
