/*
 * Base for key comparative contexts. It fixes the log tag, has no cache to clear, and provides
 * update, which stamps every detail with the base URL of this context's API type.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.KeyComparativeContext;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetail;

import java.util.List;

public abstract class KeyComparativeContextBase extends KctContextBase implements KeyComparativeContext {
    public static final String TAG = "KeyComparativeContext";

    public KeyComparativeContextBase(KctApiType apiType) {
        super(apiType);
    }


    @Override
    public List<KeyComparativeDetail> update(List<KeyComparativeDetail> keyComparativeDetails) {
        for (KeyComparativeDetail keyDetail : keyComparativeDetails) {
            keyDetail.setBaseUrl(this.apiType.getBaseUrl());
        }
        return keyComparativeDetails;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void invalidateCacheSpecific() {

    }

}
