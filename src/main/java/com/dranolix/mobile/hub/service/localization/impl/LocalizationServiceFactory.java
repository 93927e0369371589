/*
 * Builds the localization service; only the business implementation exists here, so no service
 * type is chosen.
 */
package com.dranolix.mobile.hub.service.localization.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.localization.LocalizationService;

public class LocalizationServiceFactory {

    public static LocalizationService create(MainContext authService, boolean cache) {
        return new LocalizationBusinessService(authService, cache);
    }

}
