/*
 * Holds the JSON key names that NotificationParser uses for both reading and writing, so a
 * notification keeps the same keys both ways. Renaming one stops JSON written with the old key
 * from being read back.
 */
package com.dranolix.mobile.hub.notification;

public class NotificationFields {
    public static final String BODY = "body";
    public static final String CATEGORY = "category";
    public static final String DATE = "date";
    public static final String NOTIFIED = "notified";
    public static final String SERIALNUMBER = "serialnumber";
    public static final String SPECIFIC_TITLE = "specific_title";
    public static final String STATE = "state";
    public static final String TICKET_ID = "ticket_id";
    public static final String TITLE = "title";
    public static final String TOOL_ID = "tool_id";
    public static final String TYPE = "type";
    public static final String USER_ID = "user_id";

}
