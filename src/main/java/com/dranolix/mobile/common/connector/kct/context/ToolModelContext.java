/*
 * Resolves tool models by tool or code and reports the latest firmware and database versions and
 * whether a compatible model exists for association.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

import java.util.List;

public interface ToolModelContext extends KctContext {

    List<ToolModel> getAllToolModels();

    String getLastDbVersion(Tool tool);

    String getLastFwVersion(Tool tool);

    ToolModel getToolModel(Tool tool);

    ToolModel getToolModel(String code);

    boolean hasCompatibleModelToAssociate(Tool tool);

    boolean hasCompatibleModelToAssociate(String code);

    boolean hasDbVersion(Tool tool);

    boolean hasFwVersion(Tool tool);

    /**
     * Redeclared from KctContext with the same signature, so one implementation satisfies both.
     */
    @Override
    void setTokenProvider(TokenProvider tokenProvider);
}
