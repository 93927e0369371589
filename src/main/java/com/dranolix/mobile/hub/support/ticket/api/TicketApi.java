/*
 * Builds endpoint URLs by joining a base computed once at class load, the "/api/v1" prefix and a
 * resource path. Ticket- and thread-specific paths keep the literal XIDTICKET and XIDTHREAD tokens
 * in the returned string.
 */
package com.dranolix.mobile.hub.support.ticket.api;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;

public class TicketApi {

    private static final String VERSION = "v1";

    private static final String BASE_URL = ServerUrl.of("https://support.ticketdesk.example");
    private static final String API_URL = "/api/" + VERSION;

    /**
     * The query is part of the path constant, so getListProductsUrl adds no suffix.
     */
    private static final String LIST_PRODUCTS = "/products?limit=100";
    private static final String TICKETS = "/tickets";
    private static final String THREADS = "/tickets/XIDTICKET/threads";
    private static final String COMMENTS = "/tickets/XIDTICKET/comments";
    private static final String ATTACHMENTS = "/tickets/XIDTICKET/attachments";
    private static final String SEARCH = "/tickets/search";
    private static final String CONVERSATION = "/tickets/XIDTICKET/conversations";
    private static final String CONTACTS = "/contacts";
    private static final String SEND_REPLAY = "/tickets/XIDTICKET/sendReply";
    private static final String CHANNELS = "/channels";
    /**
     * Appended to CONTACTS, giving "/contacts/search", unlike SEARCH, which is "/tickets/search".
     */
    private static final String CONTACTS_SEARCH = "/search";

    public static String getBaseUrl() {
        return BASE_URL;
    }

    public static String getTicketsUrl() {
        return BASE_URL + API_URL + TICKETS;
    }

    public static String getThreadsUrl() {
        return BASE_URL + API_URL + THREADS  + "?limit=100";
    }

    public static String getCommentsUrl() {
        return BASE_URL + API_URL + COMMENTS;
    }

    /**
     * Listing adds include and limit parameters; getUploadAttachmentUrl uses the same path with no
     * query.
     */
    public static String getAttachmentsUrl() {
        return BASE_URL + API_URL + ATTACHMENTS  + "?include=creator&limit=100";
    }

    public static String getConversationUrl() {
        return BASE_URL + API_URL + CONVERSATION;
    }

    public static String getContactsSearch() {
        return BASE_URL + API_URL + CONTACTS + CONTACTS_SEARCH;
    }

    public static String getContacts() {
        return BASE_URL + API_URL + CONTACTS;
    }

    public static String getSearchUrl() {
        return BASE_URL + API_URL + SEARCH ;
    }

    public static String getListProductsUrl() {
        return BASE_URL + API_URL + LIST_PRODUCTS ;
    }

    public static String getUploadAttachmentUrl() {
        return BASE_URL + API_URL + ATTACHMENTS;
    }

    /**
     * Appends the thread token to the bare THREADS path, giving
     * ".../tickets/XIDTICKET/threads/XIDTHREAD" without the limit query that getThreadsUrl adds.
     */
    public static String getThreadUrl() {
        return BASE_URL + API_URL + THREADS + "/XIDTHREAD";
    }

    public static String getSendReplayUrl() { return BASE_URL + API_URL + SEND_REPLAY; }

    public static String getChannelsUrl() { return BASE_URL + API_URL + CHANNELS;}
}
