/*
 * Callback through which a comparative search hands back its list of results.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;

import java.util.List;

public interface LoadKeyComparativeListener {

    void updateComparative(List<KeyComparative> keyComparativeList);

}
