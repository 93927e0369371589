/*
 * Names the three tool kinds and builds a property key for each, such as
 * "kct_tool_type_stand-alone" for STAND_ALONE.
 */
package com.dranolix.mobile.common.connector.kct.tool;

public enum ToolTypeEnum {

    TOOL("tool"), CONSOLE("console"), STAND_ALONE("stand-alone");
    private static final String PREFIX_PROPERTY = "kct_tool_type_";
    private final String key;
    private ToolTypeEnum(String key) {
        this.key = key;
    }
    public String getProperty() {
        return new StringBuilder(PREFIX_PROPERTY).append(key).toString();
    }
}
