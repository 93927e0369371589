/*
 * Lists a notification's read state with a numeric id, which NotificationParser stores in JSON,
 * and a string code. Both lookups scan the values and return null when nothing matches, so callers
 * must handle null.
 */
package com.dranolix.mobile.hub.notification;

public enum NotificationUserState {
    NOT_READED(0, "not_readed"),
    READED(1, "readed"),
    REMOVED(2, "removed");

    private final String code;
    private final int id;

    NotificationUserState(int id, String code) {
        this.id = id;
        this.code = code;
    }

    /**
     * An id of 1 gives READED, and 3 gives null.
     */
    public static NotificationUserState getState(int i) {
        for (NotificationUserState notificationUserState : values()) {
            if (notificationUserState.getId() == i) {
                return notificationUserState;
            }
        }
        return null;
    }

    /**
     * A null argument gives null, since equals on a code never matches null.
     */
    public static NotificationUserState getState(String str) {
        for (NotificationUserState notificationUserState : values()) {
            if (notificationUserState.getCode().equals(str)) {
                return notificationUserState;
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }

    public int getId() {
        return this.id;
    }
}
