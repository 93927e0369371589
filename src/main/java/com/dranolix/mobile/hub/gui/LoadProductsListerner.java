package com.dranolix.mobile.hub.gui;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

/**
 * The listener interface for receiving loadProducts events.
 */
public interface LoadProductsListerner {

    /**
     * Update products.
     *
     * @param products the products
     */
    void updateProducts(List<ToolModelView> products);
}
