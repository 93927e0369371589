/*
 * Holds one ToolModelView in a public field with a matching getter and setter; the class adds no
 * other state or logic.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

public class GuiToolModel {
    public ToolModelView toolModelView;

    public GuiToolModel(ToolModelView toolModelView) {
        this.toolModelView = toolModelView;
    }

    public ToolModelView getToolModelView() {
        return toolModelView;
    }

    public void setToolModelView(ToolModelView toolModelView) {
        this.toolModelView = toolModelView;
    }
}
