/*
 * Callback receiving the response for one selected code; implementers branch on its response type.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;

public interface LoadKeySelectedComparativeListener {

    public void updateSelectedComparative(KeyComparativeResponse keyComparativeResponse);

}
