/*
 * Creates the online resources service. Each call to create builds a new
 * OnlineResourcesBusinessService from the given context and flag, returned only as the interface.
 */
package com.dranolix.mobile.hub.service.resources.online.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.resources.online.OnlineResourcesService;

public class OnlineResourcesServiceFactory {
    public static OnlineResourcesService create(MainContext context, boolean initialized) {
        return new OnlineResourcesBusinessService(context, initialized);
    }
}
