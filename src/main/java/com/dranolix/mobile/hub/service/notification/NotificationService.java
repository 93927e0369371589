/*
 * Declares notification operations: queries scoped to a list of tool model views, to one view, or
 * to none with three category flags. It also covers saving one or a list of notifications,
 * deleting all, and separate lists for tool, user and ticket notifications.
 */
package com.dranolix.mobile.hub.service.notification;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

public interface NotificationService extends Service {
    /**
     * The boolean arguments differ between overloads: the list form takes includeRead, while the
     * others take filter flags.
     */
    List<NotificationBean> getNotification(List<ToolModelView> toolModelViewList, boolean includeRead, boolean filterByUser);
    List<NotificationBean> getNotification(ToolModelView toolModelView, boolean filterGeneral, boolean filterByUser);
    List<NotificationBean> getNotification(boolean filterGeneral, boolean filterToolNotification, boolean filterUserNotification);
    void deleteAllNotification();
    boolean isInitialized();
    void checkNotification();
    void saveNotification(NotificationBean notificationBean);
    void saveNotification(List<NotificationBean> notificationBeanList);
    List<NotificationBean> getToolNotification();
    List<NotificationBean> getUserNotification();
    List<NotificationBean> getTicketNotification();
}
