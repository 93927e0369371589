/*
 * Shared base for the wholesaler contexts: it passes the API type to KctContextBase and supplies
 * the "WholesalerContext" tag used in their log calls.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.WholesalerContext;

/**
 * This class is the generic base class of {@link WholesalerContext}
 */
public abstract class WholesalerContextBase extends KctContextBase implements WholesalerContext {

    public final static String TAG = "WholesalerContext";

    public WholesalerContextBase(KctApiType apiType)
    {
        super(apiType);
    }

    @Override
    public String getTAG() {
        return TAG;
    }

}
