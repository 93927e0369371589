/*
 * Callbacks of AppNotificationService: a listener gets only those whose data changed, each with
 * the full current list rather than a difference.
 */
package com.dranolix.mobile.hub;

import com.dranolix.mobile.hub.notification.NotificationBean;

import java.util.List;

/**
 * Told by AppNotificationService, on the main thread, when a notification list or the unread
 * count has changed since its previous poll.
 */
public interface AppNotificationServiceListener {

    /**
     * All user, tool and ticket notifications, oldest first.
     */
    void onNotificationChange(List<NotificationBean> notifications);

    /**
     * The unread notifications of the tool whose detail is open (the current profile tool).
     */
    void onNotificationCurrentToolChange(List<NotificationBean> notifications);

    void onNotificationToolsChange(List<NotificationBean> notifications);

    void onNotificationUserChange(List<NotificationBean> notifications);

    void onNotificationTicketChange(List<NotificationBean> notifications);

    /**
     * The number of NOT_READED entries in the full list; it is never null when called.
     */
    void onNotificationNotReadChange(Integer notReadCount);
}
