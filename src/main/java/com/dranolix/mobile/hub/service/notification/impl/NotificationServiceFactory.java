/*
 * Creates the notification service; it always returns a NotificationBusinessService built from the
 * given context and active flag.
 */
package com.dranolix.mobile.hub.service.notification.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.notification.NotificationService;

public class NotificationServiceFactory {


    public static NotificationService create(MainContext mainContext, boolean notificationsActive) {
        return new NotificationBusinessService(mainContext, notificationsActive);
    }
}
