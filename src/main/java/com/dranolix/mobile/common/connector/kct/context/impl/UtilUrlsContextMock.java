/*
 * Util-URL context that uses no network or data. Both lookups return null for any filter, and
 * invalidateCacheSpecific does nothing, since this class holds no cache.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrlsFilter;

import java.util.List;

public class UtilUrlsContextMock extends UtilUrlsContextBase {

    public UtilUrlsContextMock(KctApiType apiType) {
        super(apiType);
    }


    /**
     * The filter is ignored; callers receive null for every filter.
     */
    @Override
    public UtilUrl getUtilUrl(UtilUrlsFilter filter) {
        return null;
    }


    @Override
    public List<UtilUrl> getUtilUrls(UtilUrlsFilter filter) {
        return null;
    }


    @Override
    public void invalidateCacheSpecific() {

    }

}
