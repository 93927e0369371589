/*
 * Mock tool model context whose catalogue is always empty, so base-class lookups find nothing and
 * version getters return "-".
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

import java.util.ArrayList;
import java.util.List;

public class ToolModelContextMock extends ToolModelContextBase {

    public ToolModelContextMock(KctApiType kctApiType) {
        super(kctApiType);
    }

    @Override
    public List<ToolModel> getAllToolModels() {
        // A new list per call.
        List<ToolModel> toolModels = new ArrayList<>();
        return toolModels;
    }

}
