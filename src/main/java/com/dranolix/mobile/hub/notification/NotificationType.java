/*
 * Lists every notification kind with its JSON code, an icon resource id, whether it may be
 * removed, and at most one source flag from the tool side or the user side. getNotification maps
 * those source flags to a type for NotificationBuilder, and getNotifiationType maps stored codes
 * back for NotificationParser. Declaration order matters, because each lookup returns the first
 * constant that matches.
 */
package com.dranolix.mobile.hub.notification;

import com.dranolix.mobile.common.connector.kct.tool.ToolNotificationType;
import com.dranolix.mobile.common.connector.kct.user.UserNotificationType;
import com.dranolix.mobile.hub.R;

public enum NotificationType {
    NOTIFICATION_UPDATE("notification_update", R.drawable.ic_update_available, ToolNotificationType.NOTIFICATION_UPDATE),
    NOTIFICATION_MAINTENANCE("notification_maintenance", R.drawable.ic_maintenance, ToolNotificationType.NOTIFICATION_MAINTENANCE),
    NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL("notification_not_find_associated_tool", R.drawable.ic_notification_icon, ToolNotificationType.NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL),
    NOTIFICATION_TIMEOUT_ALIVE_EXPIRED("notification_timeout_alive_expired", R.drawable.ic_notification_icon, ToolNotificationType.NOTIFICATION_TIMEOUT_ALIVE_EXPIRED),
    NOTIFICATION_TICKET("notification_ticket", R.drawable.ic_ticket, true),
    NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED("notification_user_profile_data_not_completed", R.drawable.ic_notification_icon, false, UserNotificationType.NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED),
    NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED("notification_tool_user_data_not_completed", R.drawable.ic_notification_icon, false, ToolNotificationType.NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED),
    NOTIFICATION_ERROR("notification_error", 17301543, false),
    NOTIFICATION_GENERIC("notification_generic", R.drawable.ic_notification_icon, false);


    private final boolean canRemove;
    private final String code;
    private final int imageId;
    private final ToolNotificationType toolNotification;
    private final UserNotificationType userNotification;

    /**
     * Three-argument constructors that take a source flag set canRemove to true.
     * NOTIFICATION_UPDATE is therefore removable, while NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED
     * passes false explicitly.
     */
    NotificationType(String code, int imageId, ToolNotificationType toolNotificationType) {
        this(code, imageId, true, toolNotificationType);
    }

    NotificationType(String code, int imageId, UserNotificationType userNotificationType) {
        this(code, imageId, true, userNotificationType);
    }

    /**
     * Used by types with no source flag, such as NOTIFICATION_TICKET; both mapping fields stay
     * null.
     */
    NotificationType(String code, int imageId, boolean canRemove) {
        this.code = code;
        this.imageId = imageId;
        this.canRemove = canRemove;
        this.toolNotification = null;
        this.userNotification = null;
    }

    NotificationType(String code, int imageId, boolean canRemove, ToolNotificationType toolNotificationType) {
        this.code = code;
        this.imageId = imageId;
        this.canRemove = canRemove;
        this.toolNotification = toolNotificationType;
        this.userNotification = null;
    }

    NotificationType(String code, int imageId, boolean canRemove, UserNotificationType userNotificationType) {
        this.code = code;
        this.imageId = imageId;
        this.canRemove = canRemove;
        this.userNotification = userNotificationType;
        this.toolNotification = null;
    }

    /**
     * Null or an unknown code yields NOTIFICATION_GENERIC, never null.
     */
    public static NotificationType getNotifiationType(String str) {
        if (str != null) {
            for (NotificationType notificationType : values()) {
                if (notificationType.getCode().equals(str)) {
                    return notificationType;
                }
            }
        }
        return NOTIFICATION_GENERIC;
    }

    /**
     * Compares each constant's tool flag by identity and returns null when none matches. A null
     * argument matches the first constant without a tool flag, which is NOTIFICATION_TICKET.
     */
    public static NotificationType getNotification(ToolNotificationType toolNotificationType) {
        for (NotificationType notificationType : values()) {
            if (notificationType.getToolNotification() == toolNotificationType) {
                return notificationType;
            }
        }
        return null;
    }

    /**
     * The same scan on the user flag. A null argument matches the first constant whose user flag
     * is null, which is NOTIFICATION_UPDATE.
     */
    public static NotificationType getNotification(UserNotificationType userNotificationType) {
        for (NotificationType notificationType : values()) {
            if (notificationType.getUserNotification() == userNotificationType) {
                return notificationType;
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }

    public int getImageId() {
        return this.imageId;
    }

    public ToolNotificationType getToolNotification() {
        return this.toolNotification;
    }

    public UserNotificationType getUserNotification() {
        return this.userNotification;
    }

    public boolean isCanRemove() {
        return this.canRemove;
    }
}
