/*
 * Holds one notification shown to the user: its fixed category and type, title and body text, read
 * state, and optional links to a user, tool or ticket. NotificationBuilder creates these from
 * domain objects, and NotificationParser reads and writes them as JSON. setTicket and
 * setToolModelView fill the id, serial number and specific title from the linked object. Calling
 * either of them after the plain setters therefore overwrites those values. The is*Notification
 * checks need both the right category and the matching id.
 */
package com.dranolix.mobile.hub.notification;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.util.DateTimeUtil;
import com.dranolix.mobile.hub.support.ticket.Ticket;

import java.util.Date;

public class NotificationBean {
    private String body;
    private String date;
    private final NotificationCategoryType categoryType;
    private boolean notified;
    private String serialNumber;
    private final NotificationType notificationType;
    private String specificTitle;
    /**
     * New beans start unread. NotificationParser replaces this with the stored state, or with null
     * when the stored id matches no NotificationUserState.
     */
    private NotificationUserState state = NotificationUserState.NOT_READED;
    private String title;
    private Long toolId;
    private String toolModelCode;
    private ToolModelView toolModelView;
    private Ticket ticket;
    private String ticketId;
    private Long userId;

    public NotificationBean(NotificationCategoryType categoryType, NotificationType notificationType, String title, String body) {
        // The date starts as an empty string, not null, until a builder or parser sets it.
        this.date = "";
        this.categoryType = categoryType;
        this.notificationType = notificationType;
        this.title = title;
        this.body = body;
    }

    public String getBody() {
        return this.body;
    }

    public NotificationCategoryType getCategoryType() {
        return this.categoryType;
    }

    public String getDate() {
        return this.date;
    }

    /**
     * Parses the stored date string with DateTimeUtil. The string is whatever the builder or
     * parser put there, such as a tool's update time or a ticket's modified time.
     */
    public Date getDateFromServer() {
        return DateTimeUtil.getDateFromServerResponse(getDate());
    }

    public NotificationType getNotificationType() {
        return this.notificationType;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public String getSpecificTitle() {
        return this.specificTitle;
    }

    public NotificationUserState getState() {
        return this.state;
    }

    public Ticket getTicket() {
        return this.ticket;
    }

    public String getTicketId() {
        return this.ticketId;
    }

    public String getTitle() {
        return this.title;
    }

    public Long getToolId() {
        return this.toolId;
    }

    public String getToolModelCode() {
        return this.toolModelCode;
    }

    public ToolModelView getToolModelView() {
        return this.toolModelView;
    }

    public Long getUserId() {
        return this.userId;
    }

    public boolean isNotified() {
        return this.notified;
    }

    public boolean isTicketNotification() {
        // True only when a ticket id is present and the category is TICKET. A TICKET bean without
        // a ticket id returns false.
        return this.ticketId != null && getCategoryType() == NotificationCategoryType.TICKET;
    }

    public boolean isToolNotification() {
        // Needs both a tool id and the TOOL category. NotificationBuilder gets the id through
        // setToolModelView, and NotificationParser gets it from the tool_id key.
        return this.toolId != null && getCategoryType() == NotificationCategoryType.TOOL;
    }

    public boolean isUserNotification() {
        // Needs both a user id and the USER category. A USER bean read from JSON without user_id
        // returns false.
        return this.userId != null && getCategoryType() == NotificationCategoryType.USER;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSpecificTitle(String specificTitle) {
        this.specificTitle = specificTitle;
    }

    public void setState(NotificationUserState state) {
        this.state = state;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
        // A null ticket only clears the reference; ticketId, serial number and specific title keep
        // their earlier values.
        if (ticket != null) {
            this.ticketId = ticket.getId();
            this.serialNumber = ticket.getSerialNumber();
            this.specificTitle = ticket.getViewTitle();
        }
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToolId(Long toolId) {
        this.toolId = toolId;
    }

    public void setToolModelCode(String toolModelCode) {
        this.toolModelCode = toolModelCode;
    }

    public void setToolModelView(ToolModelView toolModelView) {
        this.toolModelView = toolModelView;
        // Derived fields are copied only when the view carries a tool. The specific title joins
        // the view name and the tool serial with one space, so name "A" and serial "42" give "A
        // 42".
        if (toolModelView != null && toolModelView.getTool() != null) {
            this.toolId = toolModelView.getTool().getId();
            this.serialNumber = toolModelView.getTool().getSerial();
            this.toolModelCode = toolModelView.getToolModel().getCode();
            this.specificTitle = toolModelView.getNameView() + " " + toolModelView.getTool().getSerial();
        }
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
