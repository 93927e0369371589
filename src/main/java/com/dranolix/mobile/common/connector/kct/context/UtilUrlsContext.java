/*
 * Looks up utility URLs by filter, either a single match or a list; both declare URL-utility and
 * user exceptions.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctUrlUtilsException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrlsFilter;

import java.util.List;

public interface UtilUrlsContext extends KctContext {

    /**
     * Uses the same filter type as getUtilUrls but returns one entry.
     */
    UtilUrl getUtilUrl(UtilUrlsFilter utilUrlsFilter) throws KctUrlUtilsException, KctUserException;

    List<UtilUrl> getUtilUrls(UtilUrlsFilter utilUrlsFilter) throws KctUrlUtilsException, KctUserException;

}
