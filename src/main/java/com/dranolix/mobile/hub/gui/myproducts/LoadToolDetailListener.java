/*
 * Callback that receives loaded tool details: the current and associated tool models, the full
 * tool list and per-tool detail data.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public interface LoadToolDetailListener {
    void updateToolDetail(ToolModelView currentTool, ToolModelView associatedTool,
                          List<ToolModelView> toolList,
                          List<ToolDataDetail> toolDataDetail);

}
