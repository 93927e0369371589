/*
 * Declares the key comparative operations: fetching comparative detail lists and comparatives by
 * filter, and keeping a set of bookmarked comparative details. KeyComparativeBaseService treats
 * three bookmark cases as success: adding a null item, adding one already present, and removing
 * one that is missing.
 */
package com.dranolix.mobile.hub.service.key.comparative;

import com.dranolix.mobile.common.connector.kct.exceptions.KctKeyComparativeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetail;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetailFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

public interface KeyComparativeService extends Service
{
    public KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter filter, boolean loadOnline) throws KctUserException, KctKeyComparativeException;
    public List<KeyComparative> getComparatives(KeyComparativeFilter filter) throws KctUserException, KctKeyComparativeException;

    /**
     * In KeyComparativeBaseService the returned list is the service's own in-memory list, not a
     * copy.
     */
    public List<KeyComparativeDetail> getBookmarks();
    public boolean addBookmark(KeyComparativeDetail keyComparative);
    /**
     * The batch forms report the result of a single save made after all items are applied.
     */
    public boolean addBookmarks(List<KeyComparativeDetail> keyComparatives);
    public boolean removeBookmark(KeyComparativeDetail keyComparative);
    public boolean removeBookmarks(List<KeyComparativeDetail> keyComparatives);
    public boolean removeAllBookmarks();
}
