/*
 * Holds the JSON keys TicketThreadParser reads from a thread response.
 */
package com.dranolix.mobile.hub.support.ticket;

public class TicketThreadsResponseField {


    public static final String DATA = "data";

    public static final String ID = "id";

    public static final String STATUS = "status";

    public static final String AUTHOR = "author";
    /**
     * Same key as ID, but TicketThreadParser reads it from the nested author object, not from the
     * thread itself.
     */
    public static final String AUTHOR_ID = "id";
    public static final String AUTHOR_EMAIL = "email";

    public static final String ATTACHMENT_COUNT = "attachmentCount";
    public static final String CAN_REPLY = "canReply";

    public static final String CONTENT = "content";
    public static final String REPLAY_TO = "replyTo";
    public static final String CREATED_TIME = "createdTime";
    public static final String FROM_EMAIL_ADDRESS = "fromEmailAddress";

    public static final String ATTACHMENTS = "attachments";
}
