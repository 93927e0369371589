/*
 * Queries key comparatives and their details through filters. Detail lookups return a
 * KeyComparativeResponse rather than a list, and one overload adds a flag for loading images. Both
 * query kinds declare comparative and user exceptions.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctKeyComparativeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetail;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetailFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;

import java.util.List;

public interface KeyComparativeContext extends KctContext {

    KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter filter) throws KctKeyComparativeException, KctUserException;

    KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter filter, boolean loadImage) throws KctKeyComparativeException, KctUserException;

    List<KeyComparative> getComparatives(KeyComparativeFilter filter) throws KctKeyComparativeException, KctUserException;

    /**
     * Takes and returns a list of details and declares no checked exceptions, unlike the queries
     * above.
     */
    List<KeyComparativeDetail> update(List<KeyComparativeDetail> details);
}
