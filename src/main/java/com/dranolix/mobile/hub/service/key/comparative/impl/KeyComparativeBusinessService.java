/*
 * Serves key comparatives and their details for the REAL and TEST service types. It prefers
 * locally stored data and falls back to the connector's key comparative context. A successful,
 * non-empty remote detail result is stored so that later calls for the same code can be answered
 * locally. Comparative lists are read locally only for bought-only filters. Otherwise the remote
 * list goes through the base class's update step.
 */
package com.dranolix.mobile.hub.service.key.comparative.impl;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctKeyComparativeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetail;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetailFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;

import java.util.List;

/**
 * KeyComparativeService Implementation used for the REAL and TEST service types
 */
public class KeyComparativeBusinessService extends KeyComparativeBaseService {

    public KeyComparativeBusinessService(Context context, KctConnector kctConnector, boolean cache) {
        super(context, kctConnector, cache);
    }

    public KeyComparativeBusinessService(MainContext mainContext, KctConnector kctConnector, boolean cache) {
        super(mainContext, kctConnector, cache);
    }

    @Override
    public KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter key, boolean updateDate) throws KctKeyComparativeException, KctUserException {

        logDebug(getTAG(), "Try to load Comparative Details of code [" + key.getCode() + "]...");
        List<KeyComparativeDetail> keyComparativeLocalDetailList = loadKeyComparativeDetails(key);
        KeyComparativeResponse keyComparativeResponse;
        // An empty local list counts as a miss just like null, so a code with no stored details
        // always triggers a remote request.
        if (keyComparativeLocalDetailList != null && keyComparativeLocalDetailList.size() > 0) {
            logDebug(getTAG(), "Comparative Details loaded.");
            keyComparativeResponse = new KeyComparativeResponse(KctResponseType.OK);
            keyComparativeResponse.setComparativeDetails(keyComparativeLocalDetailList);

        } else {
            logDebug(getTAG(), "Comparative Details not found. Send request...");
            // updateDate is only forwarded on this remote path; a local hit ignores it.
            keyComparativeResponse = kctConnector.getKeyComparativeContext().getComparativeDetails(key, updateDate);

            // Only an OK response with at least one detail is saved. An error or empty response is
            // returned to the caller unchanged and nothing is stored, so the next call for that
            // code asks the remote side again.
            if(keyComparativeResponse.getResponseType() == KctResponseType.OK && keyComparativeResponse.getComparativeDetails() != null && keyComparativeResponse.getComparativeDetails().size() > 0){
                logDebug(getTAG(), "Save Comparative Details of code[" + key.getCode() + "]");
                saveKeyComparativeDatils(key.getCode(), keyComparativeResponse.getComparativeDetails());
            }
        }

        return keyComparativeResponse;
    }

    @Override
    public List<KeyComparative> getComparatives(KeyComparativeFilter filter) throws KctKeyComparativeException, KctUserException {
        List<KeyComparative> keyComparativeList = null;
        // A null filter, or one not limited to bought items, takes the remote branch, and a null
        // filter is then handed to the connector as is.
        if (filter != null && filter.isOnlyBought()) {
            keyComparativeList = loadKeyComparatives(filter);

        } else {
            keyComparativeList = kctConnector.getKeyComparativeContext().getComparatives(filter);
            // The list returned is the base class helper's result, not the raw remote list.
            keyComparativeList = updateKeyComparatives(keyComparativeList);
        }

        return keyComparativeList;
    }

    /**
     * Reports REAL even when the factory built this instance for TEST.
     */
    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }
}
