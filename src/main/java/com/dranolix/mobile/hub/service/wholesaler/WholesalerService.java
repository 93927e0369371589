package com.dranolix.mobile.hub.service.wholesaler;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;
import com.dranolix.mobile.hub.service.Service;

/**
 * The wholesaler a tool was bought from, read through the connector's wholesaler context.
 */
public interface WholesalerService extends Service {

    /**
     * Null when the tool has no wholesaler.
     */
    Wholesaler getWholesaler(ToolModelView toolModelView) throws KctException;
}
