/*
 * Key comparative context for mock use. Both detail lookups and the comparatives lookup return
 * null without making any request, while update and the tag come from the base class. Callers must
 * therefore handle null instead of a response or list.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetailFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;

import java.util.List;

public class KeyComparativeContextMock extends KeyComparativeContextBase {

    public KeyComparativeContextMock(KctApiType apiType) {
        super(apiType);
    }

    @Override
    public KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter filter) {
        return null;
    }

    @Override
    public KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter filter,
                                                        boolean enrich) {
        return null;
    }


    @Override
    public List<KeyComparative> getComparatives(KeyComparativeFilter filter) {
        return null;
    }

}
