/*
 * Answers tool-level questions: accessories, model views, and yes/no checks for new firmware or
 * database versions, inspections and an alive timeout. It is wired to a ToolModelContext through
 * setToolModelContext.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public interface ToolContext extends KctContext {

    /**
     * Accessory lookups are the only ones here that declare checked exceptions.
     */
    List<Accessory> getToolAccesories(Tool tool) throws KctToolException, KctUserException;

    List<Accessory> getToolAccesories(ToolModelView toolModelView) throws KctToolException, KctUserException;

    ToolModelView getToolModelView(Tool tool);

    /**
     * Converts a whole list of tools into model views in one call.
     */
    List<ToolModelView> getToolModelsView(List<Tool> tools);

    boolean hasAgeInspection(Tool tool);

    boolean hasNewDbVersion(Tool tool);

    boolean hasNewFwVersion(Tool tool);

    boolean hasNewVersion(Tool tool);

    boolean hasUsageInspection(Tool tool);

    boolean isTimeoutAliveExpired(Tool tool);

    void setToolModelContext(ToolModelContext toolModelContext);
}
