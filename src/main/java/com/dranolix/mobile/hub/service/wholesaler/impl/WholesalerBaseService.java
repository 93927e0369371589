/*
 * Shared base of the real and mock wholesaler services. It keeps the connector, supplies the log
 * tag, and has nothing to delete because it stores no data of its own.
 */
package com.dranolix.mobile.hub.service.wholesaler.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.wholesaler.WholesalerService;

public abstract class WholesalerBaseService extends ServiceBase implements WholesalerService {

    private static final String TAG = "WholesalerService";

    /**
     * Read by WholesalerBusinessService on every call; it is public and not final, so it can be
     * replaced after construction.
     */
    public KctConnector kctConnector;

    public WholesalerBaseService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        super(mainContext, isDebugMode);
        this.kctConnector = kctConnector;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void deleteSavedData() {
        // There is no data to save... Only in cache!!!.
    }
}
