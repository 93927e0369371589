/*
 * Notification kinds, each with a code and a property key made by prefixing that code;
 * NOTIFICATION_ERROR gives "kct_user_notification_error".
 */
package com.dranolix.mobile.common.connector.kct.user;

public enum UserNotificationType {

    NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED("notification_user_profile_data_not_completed"),
    NOTIFICATION_ERROR("error"),
    NOTIFICATION_GENERIC("generic"),
    ;

    private static final String PREFIX_PROPERTY = "kct_user_notification_";

    private final String code;

    UserNotificationType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getProperty() {
        return new StringBuilder(PREFIX_PROPERTY).append(code).toString();
    }

}
