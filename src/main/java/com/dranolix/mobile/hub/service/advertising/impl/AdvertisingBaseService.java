/*
 * Abstract base for advertising services. It fixes the log tag and makes both cache hooks do
 * nothing, leaving the two fetch methods and getServiceType to subclasses. Each constructor passes
 * its arguments straight to ServiceBase.
 */
package com.dranolix.mobile.hub.service.advertising.impl;

import android.content.Context;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.advertising.AdvertisingService;

abstract public class AdvertisingBaseService extends ServiceBase implements AdvertisingService {

    public AdvertisingBaseService(Context context, boolean initialize) {
        super(context, initialize);
    }

    public AdvertisingBaseService(MainContext mainContext, boolean initialize) {
        super(mainContext, initialize);
    }

    /**
     * Subclasses use this tag in their KLog calls.
     */
    @Override public String getTAG() {
        return "AdvertisingService";
    }

    @Override
    public void invalidateCache() {
        //no cache in this service
    }

    @Override
    public void deleteSavedData() {
        //no cache in this service
    }

}
