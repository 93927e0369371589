package com.dranolix.mobile.hub.service.toolmodel;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

/**
 * Tool model catalogue, read through the connector's tool model context and kept in its cache
 * until invalidateCache.
 */
public interface ToolModelService extends Service {

    /**
     * Loads the catalogue; the wizards call it ahead of time to fill the cache.
     */
    List<ToolModel> getAllToolModels();

    /**
     * The model with that code, or null when the catalogue has none.
     */
    ToolModel getToolModel(String code) throws KctException;

    /**
     * True when the console or non-console counterpart of the tool's model exists.
     */
    boolean hasCompatibleModelToAssociate(Tool tool);
}
