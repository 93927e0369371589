/*
 * Lists the notification kinds a tool view can carry, each with a short code used to build a
 * property key.
 */
package com.dranolix.mobile.common.connector.kct.tool;

public enum ToolNotificationType {

    NOTIFICATION_UPDATE("update"), NOTIFICATION_MAINTENANCE("maintenance"),
    NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL("not_find_associated_tool"),
    NOTIFICATION_TIMEOUT_ALIVE_EXPIRED("timeout_alive_expired"),
    NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED("notification_tool_user_data_not_completed"),
    NOTIFICATION_ERROR("error"),
    NOTIFICATION_GENERIC("generic");
    private static final String PREFIX_PROPERTY = "kct_tool_notification_";
    private final String code;
    private ToolNotificationType(String code) {
        this.code = code;
    }
    public String getCode() {
        return code;
    }

    /**
     * Joins the shared prefix and the code, so NOTIFICATION_ERROR gives
     * "kct_tool_notification_error".
     */
    public String getProperty() {
        return new StringBuilder(PREFIX_PROPERTY).append(code).toString();
    }

}
