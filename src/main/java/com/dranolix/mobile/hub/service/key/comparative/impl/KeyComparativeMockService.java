/*
 * Mock variant of the key comparative service. It shares the base class and constructors of the
 * business service, but each of its three overrides returns null, so callers get no service type,
 * no detail response and no comparative list. Callers must handle those nulls themselves.
 */
package com.dranolix.mobile.hub.service.key.comparative.impl;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetailFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;

import java.util.List;

/**
 * KeyComparativeService Implementation of type MOCK
 */
public class KeyComparativeMockService extends KeyComparativeBaseService {

    public KeyComparativeMockService(Context context, KctConnector kctConnector, boolean cache) {
        super(context, kctConnector, cache);
    }

    public KeyComparativeMockService(MainContext mainContext, KctConnector kctConnector, boolean cache) {
        super(mainContext, kctConnector, cache);
    }

    @Override
    public ServiceType getServiceType() {
        return null;
    }

    /**
     * The boolean sits where the business service takes its updateDate flag and is ignored here.
     */
    @Override
    public KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter key, boolean loadFromCache) {
        return null;
    }

    @Override
    public List<KeyComparative> getComparatives(KeyComparativeFilter filter) {
        return null;
    }
}
