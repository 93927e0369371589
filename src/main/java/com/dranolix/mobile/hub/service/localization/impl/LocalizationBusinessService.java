/*
 * Implements location search by forwarding both search overloads, after a debug log, to a
 * LocalizationContextReal created in the constructor. It holds no results of its own, so clearing
 * saved data and invalidating the cache do nothing.
 */
package com.dranolix.mobile.hub.service.localization.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.localization.LocalizationBean;
import com.dranolix.mobile.hub.localization.LocalizationContext;
import com.dranolix.mobile.hub.localization.exception.LocalizationException;
import com.dranolix.mobile.hub.localization.impl.LocalizationContextReal;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.localization.LocalizationService;

import java.util.List;

public class LocalizationBusinessService extends ServiceBase implements LocalizationService {
    public static final String TAG = "LocalizationService";

    /**
     * Set once in the constructor and never replaced, so both searches always reach the same
     * context instance.
     */
    private LocalizationContext localizationContext;

    /**
     * The cache flag goes only to the base class; nothing in this class reads it.
     */
    public LocalizationBusinessService(MainContext context, boolean cache) {
        super(context, cache);
        localizationContext = new LocalizationContextReal();
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public List<LocalizationBean> search(String country, String city) throws LocalizationException {

        logDebug(TAG, "search");

        return localizationContext.search(country, city);
    }

    @Override
    public List<LocalizationBean> search(String country, String province, String district, String block, String street, String cap) throws LocalizationException {

        logDebug(TAG, "search");

        return localizationContext.search(country, province, district, block, street, cap);
    }

    /**
     * Empty because this service keeps no results to delete or invalidate.
     */
    @Override
    public void deleteSavedData() {
        //none
    }

    @Override
    public void invalidateCache() {
        //none
    }
}
