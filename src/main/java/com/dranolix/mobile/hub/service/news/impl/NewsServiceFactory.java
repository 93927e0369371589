/*
 * Picks the news implementation for a service type. REAL and TEST both get the network-backed
 * NewsBusinessService, MOCK gets the empty NewsMockService, and initNow goes to the constructor of
 * either.
 */
package com.dranolix.mobile.hub.service.news.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.news.NewsService;

public class NewsServiceFactory {
    public static NewsService create(ServiceType serviceType, MainContext mainContext, boolean initNow) {
        NewsBaseService service = null;

        switch (serviceType) {
            case REAL:
            case TEST: {
                service = new NewsBusinessService(mainContext, initNow);
                break;
            }
            case MOCK: {
                service = new NewsMockService(mainContext, initNow);
                break;
            }
        }

        return service;
    }
}
