/*
 * Base for the util-URL contexts: it passes the API type on to KctContextBase and supplies the
 * fixed tag that getTAG returns for every subclass.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UtilUrlsContext;

public abstract class UtilUrlsContextBase extends KctContextBase implements UtilUrlsContext {

    public static final String TAG = "UtilUrlsContext";


    public UtilUrlsContextBase(KctApiType apiType) {
        super(apiType);
    }


    @Override
    public String getTAG() {
        return TAG;
    }

}
