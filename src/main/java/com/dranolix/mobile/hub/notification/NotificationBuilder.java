/*
 * Turns domain objects into NotificationBeans: a tool view into its list of tool notifications, an
 * ON_HOLD ticket into one ticket notification, and a user profile into its profile notifications.
 * Each public build maps source flags to NotificationType. The private build, or an inline switch,
 * then picks the title key and composes the body. Titles are stored as raw message ids, while
 * bodies are translated with TranslationUtil at build time. Every bean gets its linked object or
 * id and a date from the source before it is returned.
 */
package com.dranolix.mobile.hub.notification;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.ToolNotificationType;
import com.dranolix.mobile.common.connector.kct.user.UserNotificationType;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketStatus;
import com.dranolix.mobile.hub.tool.ToolDataCheck;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationBuilder {
    /**
     * Makes the bean for one tool-side type, or returns null when either argument is null or the
     * type has no case below. The body is a translated prefix, the serial and a translated suffix,
     * joined by spaces. For NOTIFICATION_UPDATE and serial 42 it is the text of notify_tool_tool,
     * then " 42 ", then the text of notify_tool_update.
     */
    private static NotificationBean build(NotificationType notificationType, ToolModelView toolModelView) {
        NotificationBean notificationBean = null;
        if (notificationType == null || toolModelView == null) {
            return null;
        }
        switch (notificationType) {
            case NOTIFICATION_MAINTENANCE:
                notificationBean = new NotificationBean(NotificationCategoryType.TOOL, notificationType, "notify_inspection", TranslationUtil.getStringByMessageId("notify_tool_tool") + " " + toolModelView.getSerial() + " " + TranslationUtil.getStringByMessageId("notify_tool_maintenance"));
                break;
            case NOTIFICATION_UPDATE:
                notificationBean = new NotificationBean(NotificationCategoryType.TOOL, notificationType, "notify_updatable", TranslationUtil.getStringByMessageId("notify_tool_tool") + " " + toolModelView.getSerial() + " " + TranslationUtil.getStringByMessageId("notify_tool_update"));
                break;
            case NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED:
                notificationBean = new NotificationBean(NotificationCategoryType.TOOL, notificationType, "notify_tool_data_not_completed", TranslationUtil.getStringByMessageId("notify_tool_data_tool") + " " + toolModelView.getSerial() + " " + TranslationUtil.getStringByMessageId("notify_tool_data_not_complete"));
                break;
            case NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL:
                notificationBean = new NotificationBean(
                        NotificationCategoryType.TOOL,
                        notificationType,
                        "notify_not_find_associated_tool",
                        TranslationUtil.getStringByMessageId("notify_tool_data_tool_associated") + " " + toolModelView.getSerial() + " " + TranslationUtil.getStringByMessageId("notify_tool_data_not_found"));
                break;
            case NOTIFICATION_TIMEOUT_ALIVE_EXPIRED:
                notificationBean = new NotificationBean(
                        NotificationCategoryType.TOOL,
                        notificationType,
                        "notify_tool_timeout_alive_expired",
                        TranslationUtil.getStringByMessageId("notify_tool_timeout_alive_expired") + " " + toolModelView.getSerial() + " " + TranslationUtil.getStringByMessageId("notify_tool_data_not_found")
                );
                break;
        }
        // setToolModelView fills the tool id, serial, model code and specific title. The date
        // prefers the last firmware update time and falls back to the tool's updated-at value when
        // that is null.
        if (notificationBean != null) {
            notificationBean.setToolModelView(toolModelView);
            String lastFwUpdatedAt = toolModelView.getTool().getLast_fw_updated_at();
            notificationBean.setDate(lastFwUpdatedAt == null ? toolModelView.getTool().getUpdatedAt() : lastFwUpdatedAt);
        }
        return notificationBean;
    }

    /**
     * Only a non-null ticket in ON_HOLD status yields a bean; any other status, or null, returns
     * null. setTicket supplies the ticketId, so isTicketNotification holds for the result.
     */
    public static NotificationBean build(Ticket ticket) {
        NotificationBean notificationBean = null;
        if (ticket != null && ticket.getTicketStatus() == TicketStatus.ON_HOLD) {
            notificationBean = new NotificationBean(NotificationCategoryType.TICKET, NotificationType.NOTIFICATION_TICKET, "ticket_request_on_hold", TranslationUtil.getStringByMessageId("ticket_tool_request") + " " + ticket.getSerialNumber() + " " + TranslationUtil.getStringByMessageId("ticket_tool_request_wait"));
            notificationBean.setTicket(ticket);
            notificationBean.setDate(ticket.getModifiedTime());
        }
        return notificationBean;
    }

    /**
     * Returns an empty list, never null, for a null view. ToolDataCheck.checkData runs before the
     * loop, so anything it changes on the view is seen when getToolNotifications is read.
     */
    public static List<NotificationBean> build(ToolModelView toolModelView) {
        ArrayList<NotificationBean> arrayList = new ArrayList<>();
        if (toolModelView != null) {
            ToolDataCheck.checkData(toolModelView);
            NotificationType notification;
            NotificationBean notificationBean;
            for (ToolNotificationType toolNotification : toolModelView.getToolNotifications()) {
                notification = NotificationType.getNotification(toolNotification);
                // Flags with no matching NotificationType are skipped, and so are types the
                // private build returns null for.
                if (notification != null) {
                    notificationBean = build(notification, toolModelView);
                    if (notificationBean != null) {
                        arrayList.add(notificationBean);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns an empty list for a null profile. Only NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED
     * produces a bean; other mapped types fall through the switch and are dropped.
     */
    public static List<NotificationBean> build(UserProfileBean userProfileBean) {
        ArrayList<NotificationBean> arrayList = new ArrayList<>();
        if (userProfileBean != null) {
            NotificationType notification;
            NotificationBean notificationBean;
            for (UserNotificationType userNotification : userProfileBean.getUserNotifications()) {
                notification = NotificationType.getNotification(userNotification);
                // Reset on each pass so that a bean made in an earlier iteration is not added
                // again when this flag maps to nothing.
                notificationBean = null;
                if (notification != null) {
                    switch (notification) {
                        case NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED:
                            notificationBean = new NotificationBean(NotificationCategoryType.USER, notification, "notify_user_profile_data_not_completed", TranslationUtil.getStringByMessageId("ticket_user_data_not_complete"));
                            break;
                    }
                }
                if (notificationBean != null) {
                    // The user id makes isUserNotification true, and the date is the profile's
                    // updated-at value.
                    notificationBean.setUserId(userProfileBean.getId());
                    notificationBean.setDate(userProfileBean.getUpdatedAt());
                    arrayList.add(notificationBean);
                }
            }
        }
        return arrayList;
    }
}
