/*
 * Maps notification categories to the lowercase codes written in JSON and back. NotificationParser
 * uses getCategoryType when reading and getCode when writing.
 */
package com.dranolix.mobile.hub.notification;

public enum NotificationCategoryType {
    USER("user"),
    TOOL("tool"),
    TICKET("ticket"),
    NONE("none");

    private final String code;

    NotificationCategoryType(String code) {
        this.code = code;
    }

    /**
     * Exact, case-sensitive match on the code. Null or an unknown string gives NONE rather than
     * null, so "Tool" returns NONE.
     */
    public static NotificationCategoryType getCategoryType(String str) {
        if (str != null) {
            for (NotificationCategoryType notificationCategoryType : values()) {
                if (notificationCategoryType.getCode().equals(str)) {
                    return notificationCategoryType;
                }
            }
        }
        return NONE;
    }

    public String getCode() {
        return this.code;
    }
}
