package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;

/**
 * This class implements {@link com.dranolix.mobile.common.connector.kct.context.WholesalerContext} operating on mock environment
 */
public class WholesalerContextMock extends WholesalerContextBase {
    
    public WholesalerContextMock(KctApiType apiType)
    {
        super(apiType);
    }

    /**
     * Get the wholesaler info (the mock environment has none)
     * @param tool
     * @return always null
     */
    @Override
    public Wholesaler getWholesaler(Tool tool) {
        // Callers must handle null, which the real context also returns for a tool with no
        // wholesaler code or a NOT_FOUND answer.
        return null;
    }

    /**
     * Get the wholesaler info (the mock environment has none)
     * @param toolView
     * @return always null
     */
    @Override
    public Wholesaler getWholesaler(ToolModelView toolView) {
        return null;
    }

    /**
     * The mock holds no cache, so there is nothing to clear.
     */
    @Override
    public void invalidateCacheSpecific() {

    }
}
