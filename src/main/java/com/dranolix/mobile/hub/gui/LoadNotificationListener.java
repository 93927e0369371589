package com.dranolix.mobile.hub.gui;

import com.dranolix.mobile.hub.notification.NotificationBean;

import java.util.List;

/**
 * The listener interface for receiving loadNotification events.
 */
public interface LoadNotificationListener {

    /**
     * Update notification list.
     *
     * @param notifications the notifications
     */
    void updateNotificationList(List<NotificationBean> notifications);

    /**
     * Update notification not read.
     *
     * @param notificationsNotReadCount the notifications not read count
     */
    void updateNotificationNotRead(Integer notificationsNotReadCount);
}
