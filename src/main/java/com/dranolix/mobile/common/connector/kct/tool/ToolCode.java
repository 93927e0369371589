package com.dranolix.mobile.common.connector.kct.tool;

import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModelCode;

/**
 * Tool-level wrappers over the model code checks; all of them work on Tool.getCode, which is the
 * model.
 */
public class ToolCode extends ToolModelCode{

    public static ToolTypeEnum getToolType(ToolModel toolModel) {
        return ToolModelCode.getToolType(toolModel);
    }

    /**
     * Check if an associated tool is compatible with the main tool: the tool models must be compatible and, where
     * either tool has an associated tool, it must be the other one.
     *
     * @param tool Tool to check the compatibility with the main tool.
     * @param mainTool Main tool.
     * @return True if the associated tool is compatible with the main tool, false otherwise.
     */
    public static boolean isAssociatedToolCompatible(Tool tool, Tool mainTool) {
        // Runs first, so both tools are known to be non-null before their ids are read below.
        boolean result = ToolCode.isToolModelCompatible(tool, mainTool);
        if (result) {
            if (tool.hasAssociatedTool()) {
                // Uses Long.equals, so a null id on the other tool gives false instead of an
                // exception.
                result = tool.getToolId().equals(mainTool.getId());
            }
            // The link is checked in both directions. A tool without an associated tool accepts
            // any partner, but a link that is set must point at the other tool: tool.toolId 7
            // needs mainTool.id 7.
            if (result && mainTool.hasAssociatedTool()) {
                result = mainTool.getToolId().equals(tool.getId());
            }
        }
        return result;
    }

    /**
     * Check if a tool is compatible with the main tool. A tool is compatible with the main tool if its code is
     * compatible and its associated tool is compatible (if it has one).
     *
     * @param toolCandidate Tool candidate to check the compatibility with the main tool.
     * @param mainTool Main tool.
     * @return True if the tool is compatible with the main tool, false otherwise.
     */
    public static boolean isCompatible(Tool toolCandidate, Tool mainTool) {
        boolean result = ToolCode.isToolModelCompatible(toolCandidate, mainTool);
        if (result) {
            result = isAssociatedToolCompatible(toolCandidate, mainTool);
        }
        return result;
    }

    public static boolean isConsole(Tool tool) {
        return ToolModelCode.isConsole(tool.getCode());
    }

    /**
     * Check if a tool is compatible with another tool. A tool is compatible with another tool if its tool model code
     * is compatible.
     *
     * @param toolCandidate Tool candidate to check the compatibility with another tool.
     * @param toolTarget Other tool.
     * @return True if the tool is compatible with the other tool, false otherwise.
     */
    public static boolean isToolModelCompatible(Tool toolCandidate, Tool toolTarget) {
        boolean result;
        // A null on either side means incompatible, not an error.
        if ((toolCandidate == null) || (toolTarget == null)) {
            result = false;
        } else {
            result = ToolModelCode.isCompatible(toolCandidate.getCode(), toolTarget.getCode());
        }

        return result;
    }

    public static String removeToolModelTag(Tool tool) {
        String result;
        // Null in, null out. It uses the model directly instead of the code.
        if (tool == null) {
            result = null;
        } else {
            result = ToolModelCode.removeToolModelTag(tool.getModel());
        }

        return result;
    }
}
