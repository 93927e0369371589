/*
 * Implements the ticket operations against a remote support service over HTTP, using OkHttp. Each
 * public method builds one or more requests carrying the same Authorization and orgId headers and
 * runs them synchronously through FirebasePerfOkHttpClient. A 200 response with a non-empty body
 * is handed to the matching Ticket*Parser to produce domain objects. Other statuses, empty bodies
 * and IOExceptions are thrown through SupportTicketException.responseError, tagged with a
 * TicketResponseType. JSON building failures are mostly returned as error TicketResponses instead.
 * The product list and the cached flag are the only state kept between calls. getTicket and
 * getTicketDiscussions fan work out to background tasks and block until they finish.
 */
package com.dranolix.mobile.hub.support.ticket.context.impl;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranolix.mobile.hub.log.KLog;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketAttachment;
import com.dranolix.mobile.hub.support.ticket.TicketAttachmentParser;
import com.dranolix.mobile.hub.support.ticket.TicketBuilder;
import com.dranolix.mobile.hub.support.ticket.TicketComment;
import com.dranolix.mobile.hub.support.ticket.TicketCommentBuilder;
import com.dranolix.mobile.hub.support.ticket.TicketCommentParser;
import com.dranolix.mobile.hub.support.ticket.TicketContact;
import com.dranolix.mobile.hub.support.ticket.TicketContactBuilder;
import com.dranolix.mobile.hub.support.ticket.TicketContactParser;
import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;
import com.dranolix.mobile.hub.support.ticket.TicketGenericType;
import com.dranolix.mobile.hub.support.ticket.TicketParser;
import com.dranolix.mobile.hub.support.ticket.TicketProduct;
import com.dranolix.mobile.hub.support.ticket.TicketProductParser;
import com.dranolix.mobile.hub.support.ticket.TicketReplayBuilder;
import com.dranolix.mobile.hub.support.ticket.TicketResponse;
import com.dranolix.mobile.hub.support.ticket.TicketResponseType;
import com.dranolix.mobile.hub.support.ticket.TicketStatus;
import com.dranolix.mobile.hub.support.ticket.TicketStatusType;
import com.dranolix.mobile.hub.support.ticket.TicketThread;
import com.dranolix.mobile.hub.support.ticket.TicketThreadParser;
import com.dranolix.mobile.hub.support.ticket.TicketThreadStatus;
import com.dranolix.mobile.hub.support.ticket.TicketUserUtil;
import com.dranolix.mobile.hub.support.ticket.api.TicketApi;
import com.dranolix.mobile.hub.support.ticket.context.TicketContext;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Stateless apart from the product list and its flag, so one instance can serve many calls. Every
 * public method blocks its caller for the length of one or more network round trips.
 */
public class TicketContextReal implements TicketContext {

    /**
     * Log tag passed to KLog by every method; it is a public mutable field, so changing it changes
     * the tag for all later log lines of this instance.
     */
    public String TAG = "TicketContextReal";

    /**
     * Only setCached changes this flag; nothing in this class sets it to true, so product caching
     * stays off until a caller enables it.
     */
    private boolean isCached = false;
    /**
     * Holds the last product list parsed by getProducts. It is replaced, never edited in place, by
     * getProducts and invalidateCache, so a list returned earlier is not changed by a later
     * refresh.
     */
    private List<TicketProduct> ticketProducts = new ArrayList<>();


    /**
     * Size of the product list, with a null list counted as zero so the cache check in getProducts
     * cannot throw.
     */
    private int countTicketProducts()
    {
        int count = 0;
        if(ticketProducts != null){
            count = ticketProducts.size();
        }
        return count;
    }

    /**
     * Fixed department id placed in tickets built by the generic submitNewTicket overload, which
     * has no product from which to take a department.
     */
    private String getGenericDepartmentId() {
        return "17475000003506384";
    }

    /**
     * Value sent as the orgId header on every authenticated request built here.
     */
    private String getOrgId() {
        return "YOUR_ORG_ID";
    }

    /**
     * Value sent as the Authorization header on every authenticated request, and on attachment
     * downloads that ask for authentication.
     */
    private String getAuthorizationToken() {
        return "YOUR_AUTHORIZATION_TOKEN";
    }

    /**
     * Channel name passed to TicketReplayBuilder when building a reply body.
     */
    private String getChannel() {
        return "Mobile App";
    }

    /**
     * replaceAll replaces every XIDTICKET in the template with the ticket id. Because the id is
     * used as a regex replacement string, a $ or backslash in it would be read as a group
     * reference or escape rather than copied as is.
     */
    private String getAttachmentsUrl(Ticket ticket) {
        String attachmentsUrl = TicketApi.getAttachmentsUrl();
        return attachmentsUrl.replaceAll("XIDTICKET", ticket.getId());
    }

    /**
     * Shared by createTicketComment and sendTicketReportComment, which POST to this URL, and by
     * getTicketComments, which GETs it; the same resource therefore both lists and creates
     * comments.
     */
    private String getCommentsUrl(Ticket ticket) {
        String commentsUrl = TicketApi.getCommentsUrl();
        return commentsUrl.replaceAll("XIDTICKET", ticket.getId());
    }

    /**
     * Appends "/" and the id with no trailing-slash check, unlike getTicket. For example, base
     * ".../tickets" with id 7 gives ".../tickets/7". The result is the target of the PATCH that
     * reopens a ticket.
     */
    private String getTicketUpdateStatusUrl(Ticket ticket) {
        String ticketUrlToUpdate = TicketApi.getTicketsUrl();
        ticketUrlToUpdate += "/" + ticket.getId();
        return ticketUrlToUpdate;
    }

    /**
     * The email is concatenated into the query without encoding. A null email would produce the
     * literal text "email=null".
     */
    private String getContactsSearchUrlByEmail(String email) {
        String createContactsUrl = TicketApi.getContactsSearch();
        createContactsUrl += "?email=" + email;
        return createContactsUrl;
    }

    /**
     * Single-contact URL: the contacts base, a slash and the contact id, used by
     * getTicketContact(String).
     */
    private String getContactUrlByContactId(String contactId) {
        String getTicketContactUrl = TicketApi.getContacts();
        getTicketContactUrl += "/" + contactId;
        return getTicketContactUrl;
    }

    /**
     * The contacts collection URL itself; createTicketContact POSTs new contacts to it.
     */
    private String getCreateContactsUrl() {
        String getTicketContactsUrl = TicketApi.getContacts();
        return getTicketContactsUrl;
    }

    /**
     * Ticket search by email, built the same way as the contact search: the email is appended
     * unencoded after "?email=". getTickets returns before calling this when the email is null.
     */
    private String getSearchTicketUrl(String email) {
        String urlGetTicketList = TicketApi.getSearchUrl();
        urlGetTicketList += "?email=" + email;
        return urlGetTicketList;
    }

    /**
     * Upload target for submitAttachment; the same XIDTICKET substitution rule as
     * getAttachmentsUrl applies to the ticket id.
     */
    private String getUploadAttachmentUrl(Ticket ticket) {
        String ticketAttachUrl = TicketApi.getUploadAttachmentUrl();
        return ticketAttachUrl.replaceAll("XIDTICKET", ticket.getId());
    }

    /**
     * URL listing the threads of one ticket. getTicketThreads uses it first, then fetches each
     * thread separately through getTicketThreadUrl.
     */
    private String getTicketThreadsUrl(Ticket ticket) {
        String ticketThreadUrl = TicketApi.getThreadsUrl();
        return ticketThreadUrl.replaceAll("XIDTICKET", ticket.getId());
    }

    /**
     * Two substitutions, ticket id first, then thread id. The placeholders are distinct, so the
     * order does not change the result unless a ticket id itself contains XIDTHREAD.
     */
    private String getTicketThreadUrl(Ticket ticket, TicketThread ticketThread) {
        String ticketThreadUrl = TicketApi.getThreadUrl();
        ticketThreadUrl = ticketThreadUrl.replaceAll("XIDTICKET", ticket.getId());
        return ticketThreadUrl.replaceAll("XIDTHREAD", ticketThread.getId());
    }

    /**
     * Reply endpoint for replayTicket, with the ticket id substituted into the template.
     */
    private String getSendReplayUrl(Ticket ticket) {
        String replayUrl = TicketApi.getSendReplayUrl();
        return replayUrl.replaceAll("XIDTICKET", ticket.getId());
    }

    /**
     * Builds a new client on every call, so no connection pool or cache is shared between requests
     * made by different methods. Limits are one minute to connect, five minutes for writes and two
     * minutes for reads.
     */
    public OkHttpClient getHttpClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .build();
        return client;
    }

    /**
     * Looks up a product by id in the full list. The list comes from getProducts, which may hit
     * the network when the cache is not in use, so this can throw the same errors.
     */
    private TicketProduct getProduct(String idTicketProduct)  throws SupportTicketException {
        return getProduct(getProducts(), idTicketProduct);
    }



    // PUBLIC METHODs


    @Override
    public TicketProduct getProduct(List<TicketProduct> ticketProductList, String idTicketProduct){
        // Pure lookup with no network access; submitNewTicket treats a null result as an unknown
        // product and returns an error.
        return TicketProductParser.getTicketProduct(ticketProductList, idTicketProduct);
    }

    /**
     * Returns the stored list without a request only when caching is on and the list is non-empty.
     * Otherwise it clears the list, fetches all products with a GET and stores the parsed result.
     */
    @Override
    public List<TicketProduct> getProducts() throws SupportTicketException {
        // Both conditions are needed for a cache hit. Flag true with zero products fetches again;
        // flag false with five stored products also fetches again.
        if(!(isCached() && countTicketProducts() > 0)){
            // Clearing first means that a failed fetch leaves an empty list, not the previous
            // products, for the next caller.
            invalidateCache();
            KLog.d(TAG, "getProducts");


            try{
                String orgId = getOrgId();
                String token = getAuthorizationToken();
                OkHttpClient client = getHttpClient();

                Request requestList = new Request.Builder()
                        .addHeader("Authorization", token)
                        .addHeader("orgId", orgId)
                        .addHeader("Content-Type", "application/json")
                        .get()
                        .url(TicketApi.getListProductsUrl())
                        .build();

                // Synchronous execute wrapped for performance tracing; it returns only after the
                // response headers arrive or the client timeouts expire.
                Response responseList = FirebasePerfOkHttpClient.execute(client.newCall(requestList));

                // Only exactly 200 counts as success; any other 2xx such as 201 or 204 goes to the
                // error branch like a 4xx or 5xx would.
                if(responseList.code() == 200){
                    // string() reads the whole body into memory and closes it, so the body cannot
                    // be read a second time.
                    String ticketListResponseFromServer = responseList.body().string();

                    if(!ticketListResponseFromServer.isEmpty()){
                        KLog.d(TAG, "getProducts response:\n" + ticketListResponseFromServer);
                        // Stores the parsed list but does not touch the cached flag, so the next
                        // call refetches unless someone has called setCached(true).
                        ticketProducts = TicketProductParser.parse(ticketListResponseFromServer);
                        return ticketProducts;
                    }else{
                        throw SupportTicketException.responseError
                                .setExceptionDetails(responseList.message())
                                .setTicketResponse(new
                                        TicketResponse(TicketResponseType.LIST_PRODUCTS_ERROR));
                    }

                }else{
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseList.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.LIST_PRODUCTS_ERROR));
                }
            }catch(IOException ioEx){
                // Unlike the other methods, the I/O failure here carries only the exception
                // message and sets no TicketResponse.
                throw SupportTicketException.responseError
                        .setExceptionDetails(ioEx.getMessage());
            }
        }else{
            return ticketProducts;
        }
    }

    /**
     * Fixed contact id handed to callers that need a default contact; it does not change with
     * instance state.
     */
    @Override
    public String getDefaultContactId() {
        return "17475000003762285";
    }


    /**
     * Two requests in order: POST the comment, then PATCH the ticket status to OPEN. OK is
     * returned only if both give 200 with non-empty bodies. If the comment is posted but the PATCH
     * fails, the method still throws even though the comment now exists on the server.
     */
    @Override
    public TicketResponse createTicketComment(Ticket ticket, String name,
                                              String email, String content)  throws SupportTicketException {

        try {
            // A JSONException from the builder is caught by the outer handler and returned as
            // COMMENT_TICKET_ERROR rather than thrown; no request is sent in that case.
            String commentJson =
                    TicketCommentBuilder.buildJson(name, email, content);

            // Logs the full comment text together with the ticket id.
            KLog.d(TAG, "createComment ticket id ["+ticket.getId()+"] content ["+content+"]");
            try {
                String orgId = getOrgId();
                String token = getAuthorizationToken();
                OkHttpClient client = getHttpClient();

                MediaType JSON = MediaType
                        .parse("application/json; charset=utf-8");
                // The charset in the media type makes OkHttp encode the JSON string as UTF-8 in
                // the request body.
                RequestBody body = RequestBody.create(JSON,
                        commentJson);

                Request requestTicketComment =
                        new Request.Builder()
                                .addHeader("Authorization",
                                        token)
                                .addHeader("orgId",
                                        orgId)
                                .addHeader("Content-Type",
                                        "application/json")
                                .post(body)
                                .url(getCommentsUrl(ticket))
                                .build();

                Response responseTicketComment = FirebasePerfOkHttpClient.execute(client.newCall(requestTicketComment));


                // A non-200 status skips the status update entirely, so the ticket is reopened
                // only after the comment was accepted.
                if (responseTicketComment.code() == 200) {


                    String commentPublishResponseFromServer =
                            responseTicketComment.body().string();

                    if (!commentPublishResponseFromServer.isEmpty()) {
                        KLog.d(TAG, "createComment response:\n"
                                + commentPublishResponseFromServer);

                        // Reuses the same client, headers and media type for the second request;
                        // the body is replaced with the status-update JSON for OPEN.
                        body = RequestBody.create(JSON,
                                TicketBuilder.buildTicketStatusUpdateJson(
                                        TicketStatusType.OPEN,
                                        TicketStatus.OPEN));

                        Request updateTicketStatusRequest =
                                new Request.Builder()
                                        .addHeader("Authorization",
                                                token)
                                        .addHeader("orgId",
                                                orgId)
                                        .addHeader("Content-Type",
                                                "application/json")
                                        .patch(body)
                                        .url(getTicketUpdateStatusUrl(ticket))
                                        .build();

                        // Second blocking round trip; its timeouts run separately from the first
                        // request's.
                        Response updateStatusResponse = FirebasePerfOkHttpClient.execute(client.newCall(updateTicketStatusRequest));


                        if (updateStatusResponse.code() == 200) {


                            String ticketUpdateStatesResponse
                                    = updateStatusResponse.body().string();
                            if (!ticketUpdateStatesResponse.isEmpty()) {
                                KLog.d(TAG, "createComment update status response:\n"
                                        + ticketUpdateStatesResponse);
                                // The returned response carries the caller's own Ticket object,
                                // not one parsed from the server, so its fields do not reflect the
                                // new comment or status.
                                TicketResponse ticketResponse = new TicketResponse(TicketResponseType.OK);
                                ticketResponse.setTicket(ticket);
                                return ticketResponse;
                            } else {
                                throw SupportTicketException.responseError
                                        .setExceptionDetails(updateStatusResponse.message())
                                        .setTicketResponse(new
                                                TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
                            }
                        } else {
                            throw SupportTicketException.responseError
                                    .setExceptionDetails(updateStatusResponse.message())
                                    .setTicketResponse(new
                                            TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
                        }


                    } else {
                        throw SupportTicketException.responseError
                                .setExceptionDetails(responseTicketComment.message())
                                .setTicketResponse(new
                                        TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
                    }


                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseTicketComment.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
                }

            } catch (IOException ioEx) {
                // Covers I/O failures from either request; details hold only the exception
                // message, so which of the two calls failed is not recorded.
                throw SupportTicketException.responseError
                        .setExceptionDetails(ioEx.getMessage())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
            }
        }catch(JSONException jsEx){
            // The stack trace is printed and an error response is returned; callers must check the
            // response type, because no exception signals this case.
            jsEx.printStackTrace();
            return  new TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR);
        }
    }


    /**
     * Single POST of a report comment built from the message alone, with no status update
     * afterwards. Unlike createTicketComment, a 200 with no body object still counts as success.
     */
    @Override
    public TicketResponse sendTicketReportComment(Ticket ticket, String message)  throws SupportTicketException {

        try {
            String commentJson =
                    TicketCommentBuilder.buildJsonTicketReport(message);

            KLog.d(TAG, "sendTicketReportComment ticket id ["+ticket.getId()+"] content ["+message+"]");
            try {
                String orgId = getOrgId();
                String token = getAuthorizationToken();
                OkHttpClient client = getHttpClient();

                MediaType JSON = MediaType
                        .parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(JSON,
                        commentJson);

                Request requestTicketComment =
                        new Request.Builder()
                                .addHeader("Authorization",
                                        token)
                                .addHeader("orgId",
                                        orgId)
                                .addHeader("Content-Type",
                                        "application/json")
                                .post(body)
                                .url(getCommentsUrl(ticket))
                                .build();

                Response responseTicketComment = FirebasePerfOkHttpClient.execute(client.newCall(requestTicketComment));


                if (responseTicketComment.code() == 200) {

                    // Success rules: a null body returns OK, a non-null empty body throws, and a
                    // non-empty body returns OK without being parsed or logged.
                    if (responseTicketComment.body() != null) {
                        String commentPublishResponseFromServer =
                                responseTicketComment.body().string();
                        if(commentPublishResponseFromServer.isEmpty()){
                            throw SupportTicketException.responseError
                                    .setExceptionDetails(responseTicketComment.message())
                                    .setTicketResponse(new
                                            TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
                        }
                    }

                    // As in createTicketComment, the returned response wraps the caller's ticket
                    // unchanged.
                    TicketResponse ticketResponse = new TicketResponse(TicketResponseType.OK);
                    ticketResponse.setTicket(ticket);
                    return ticketResponse;

                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseTicketComment.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
                }

            } catch (IOException ioEx) {
                throw SupportTicketException.responseError
                        .setExceptionDetails(ioEx.getMessage())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
            }
        }catch(JSONException jsEx){
            jsEx.printStackTrace();
            return  new TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR);
        }
    }


    /**
     * Sends one reply to the ticket with the message and getChannel(). OK is returned only for 200
     * with a non-empty body; JSON build errors are returned as REPLAY_TICKET_ERROR rather than
     * thrown.
     */
    @Override
    public TicketResponse replayTicket(Ticket ticket, String message) throws SupportTicketException {

        try {
            // A JSONException here skips the request entirely and ends in the outer catch.
            String ticketReplayJson =
                    TicketReplayBuilder.buildJson(
                            getChannel(),
                            message);

            KLog.d(TAG, "replayTicket ticket id ["+ticket.getId()+"] content ["+message+"]");
            try {
                String orgId = getOrgId();
                String token = getAuthorizationToken();
                OkHttpClient client = getHttpClient();

                MediaType JSON = MediaType
                        .parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(JSON,
                        ticketReplayJson);

                Request requestReplayTicket =
                        new Request.Builder()
                                .addHeader("Authorization",
                                        token)
                                .addHeader("orgId",
                                        orgId)
                                .addHeader("Content-Type",
                                        "application/json")
                                .post(body)
                                .url(getSendReplayUrl(ticket))
                                .build();

                Response responseReplayComment = FirebasePerfOkHttpClient.execute(client.newCall(requestReplayTicket));


                // The body is logged on success but not parsed; the caller gets its own ticket
                // back in the response.
                if (responseReplayComment.code() == 200) {


                    String replayTicketResponseFromServer =
                            responseReplayComment.body().string();

                    if (!replayTicketResponseFromServer.isEmpty()) {
                        KLog.d(TAG, "replayTicket response:\n"
                                + replayTicketResponseFromServer);
                        TicketResponse ticketResponse = new TicketResponse(TicketResponseType.OK);
                        ticketResponse.setTicket(ticket);
                        return ticketResponse;

                    } else {
                        throw SupportTicketException.responseError
                                .setExceptionDetails(responseReplayComment.message())
                                .setTicketResponse(new
                                        TicketResponse(TicketResponseType.REPLAY_TICKET_ERROR));
                    }


                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseReplayComment.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.REPLAY_TICKET_ERROR));
                }

            } catch (IOException ioEx) {
                throw SupportTicketException.responseError
                        .setExceptionDetails(ioEx.getMessage())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.REPLAY_TICKET_ERROR));
            }
        }catch(JSONException jsEx){
            jsEx.printStackTrace();
            return  new TicketResponse(TicketResponseType.REPLAY_TICKET_ERROR);
        }
    }


    /**
     * Drops the stored products by pointing the field at a new empty list. The cached flag is left
     * unchanged, but with zero products getProducts will refetch anyway.
     */
    @Override
    public void invalidateCache(){
        ticketProducts = new ArrayList<>();
    }

    /**
     * Reports the flag only; a true value does not mean any products are stored.
     */
    @Override
    public boolean isCached(){
        return isCached;
    }

    /**
     * Enables or disables serving getProducts from memory. A stored non-empty list is also
     * required before a fetch is skipped.
     */
    @Override
    public void setCached(boolean cached){
        isCached = cached;
    }


    /**
     * Fetches one ticket with its contacts, products, assignee, departments and team included.
     * When withDependencies is set, three background tasks run on the parsed ticket and this
     * method blocks until none is still running.
     */
    @Override
    public Ticket getTicket(String id, boolean withDependencies) throws SupportTicketException {


        KLog.d(TAG, "getTicket by id ["+id+"]");


        try {


            // Appends a slash only if the base lacks one. For example, ".../tickets" and
            // ".../tickets/" both become ".../tickets/55" for id 55, so no double slash appears.
            String ticketsUrl = TicketApi.getTicketsUrl();

            if(!ticketsUrl.endsWith("/")){
                ticketsUrl+= "/";
            }

            ticketsUrl+= id;

            String ticketsUrlContacts = ticketsUrl + "?";
            // The include list asks the server to embed the related records in one response, which
            // TicketParser reads into the ticket.
            String getTicketUrl= ticketsUrlContacts+"include=contacts,products,assignee,departments,team";
            String path = getTicketUrl;
            String orgId = getOrgId();
            String token = getAuthorizationToken();
            OkHttpClient client = getHttpClient();
            MediaType JSON = MediaType
                    .parse("application/json; charset=utf-8");

            Request requestGetTicket =
                    new Request.Builder()
                            .addHeader("Authorization",
                                    token)
                            .addHeader("orgId",
                                    orgId)
                            .addHeader("Content-Type",
                                    "application/json")
                            .get()
                            .url(path)
                            .build();

            Response responseGetTicket = FirebasePerfOkHttpClient.execute(client.newCall(requestGetTicket));


            if (responseGetTicket.code() == 200) {

                String ticketGetResponseFromServer =
                        responseGetTicket.body().string();

                if (!ticketGetResponseFromServer.isEmpty()) {
                    Ticket ticket  = TicketParser.parse(ticketGetResponseFromServer);

                    if(withDependencies){

                        // Each task is given this context and, when started, the parsed ticket.
                        // They run against the same Ticket instance that is returned below.
                        AsyncTask<Ticket, Void, Void> threadAsync = new TicketThreadsTask(this);
                        AsyncTask<Ticket, Void, Void> attachmentsAsync = new TicketAttachmentsTask(this);
                        AsyncTask<Ticket, Void, Void> commentsAsync = new TicketCommentsTask(this);

                        // THREAD_POOL_EXECUTOR lets the three tasks run in parallel; the default
                        // executor would run them one after another.
                        threadAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ticket);
                        attachmentsAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ticket);
                        commentsAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ticket);



                        // executeOnExecutor marks each task RUNNING before it returns, so the loop
                        // cannot miss a task that has not started. A task becomes FINISHED only in
                        // AsyncTask's completion step, which is delivered on the main thread, so
                        // this wait relies on getTicket being called from another thread.
                        while(threadAsync.getStatus() == AsyncTask.Status.RUNNING ||
                                attachmentsAsync.getStatus() == AsyncTask.Status.RUNNING ||
                                commentsAsync.getStatus() == AsyncTask.Status.RUNNING ){

                            try {
                                // Polls every 200 ms, so the return can lag the last task by up to
                                // that long. An interrupt is logged and swallowed, and the loop
                                // keeps waiting.
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    // Without dependencies the ticket holds only what the single GET returned.
                    return ticket;

                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseGetTicket.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.GET_TICKET_ERROR));
                }
            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(responseGetTicket.message())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.GET_TICKET_ERROR));
            }

        } catch (IOException ioEx) {
            // Any I/O failure, including a timeout, becomes GET_TICKET_ERROR with the exception
            // message as details.
            ioEx.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(ioEx.getMessage())
                    .setTicketResponse(new
                            TicketResponse(TicketResponseType.GET_TICKET_ERROR));
        }
    }




    /**
     * Creates a ticket under an existing product. It resolves the product by id, converts contact
     * emails to contact ids, builds the JSON with the product's first department and POSTs it. On
     * success the server's ticket is parsed into the response.
     */
    @Override
    public TicketResponse submitNewTicket(String subject,
                                          String name,
                                          String email,
                                          String phone,
                                          String message,
                                          String phCel,
                                          String idProduct,
                                          String idCategory,
                                          String idType,
                                          List<String> contactIds)  throws SupportTicketException {



        // Failure to load products is returned as NEW_TICKET_SUBMIT_ERROR, not thrown, even though
        // the method declares SupportTicketException.
        TicketProduct ticketProduct = null;
        try {
            ticketProduct = getProduct(idProduct);
        } catch (SupportTicketException e) {
            e.printStackTrace();
            return  new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR);
        }

        // An id that matches no product skips every request and ends in the error response at the
        // bottom.
        if(ticketProduct!= null){


            try {

                // Ids of contacts found on the server; it stays empty when no emails are given or
                // none match.
                List<String> contactIdsList = new ArrayList<>();

                // Despite the parameter name, each entry is passed to getTicketContact as an
                // email, and the id of the matching contact is collected.
                if(contactIds!=null && contactIds.size() >0){
                    // One try wraps the whole loop, so the first failed lookup stops the rest
                    // while keeping ids already found. With emails a, b, c and b failing, only a's
                    // id is sent.
                    try{
                        for(String contactEmail: contactIds){
                            TicketContact ticketContact = getTicketContact(null, null, contactEmail);
                            // Emails with no matching contact, or a contact without an id, are
                            // skipped without error.
                            if(ticketContact!= null && ticketContact.getId()!= null && !ticketContact.getId().isEmpty()){
                                contactIdsList.add(ticketContact.getId());
                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                // Uses the product's first department id. A product with no departments would
                // throw IndexOutOfBoundsException here, which the JSONException handler does not
                // catch.
                String ticketJson =
                        TicketBuilder.buildJson(subject,
                                ticketProduct.getDepartmentIds().get(0),
                                ticketProduct.getId(),
                                ticketProduct.getProductName(),
                                name,
                                email,
                                phone,
                                phCel,
                                message,
                                idCategory,
                                idType,
                                contactIdsList);

                KLog.d(TAG, "submitNewTicket");
                try {
                    String orgId = getOrgId();
                    String token = getAuthorizationToken();
                    OkHttpClient client = getHttpClient();

                    MediaType JSON = MediaType
                            .parse("application/json; charset=utf-8");
                    RequestBody body = RequestBody.create(JSON,
                            ticketJson);

                    Request requestNewTicket =
                            new Request.Builder()
                                    .addHeader("Authorization",
                                            token)
                                    .addHeader("orgId",orgId)
                                    .addHeader("Content-Type",
                                            "application/json")
                                    .post(body)
                                    .url(TicketApi.getTicketsUrl())
                                    .build();

                    // POSTs to the ticket collection URL; the created ticket comes back in the
                    // body.
                    Response responseNewTicket = FirebasePerfOkHttpClient.execute(client.newCall(requestNewTicket));


                    if(responseNewTicket.code() == 200){

                        String ticketResponseFromServer = responseNewTicket.body().string();

                        if(!ticketResponseFromServer.isEmpty()){
                            KLog.d(TAG, "submitNewTicket response:\n"
                                    +ticketResponseFromServer);
                            // Unlike the comment and reply methods, the response here holds the
                            // ticket parsed from the server, including its new id.
                            Ticket ticket = TicketParser.parse(ticketResponseFromServer);
                            TicketResponse ticketResponse = new TicketResponse(TicketResponseType.OK);
                            ticketResponse.setTicket(ticket);
                            return ticketResponse;
                        }else{
                            throw SupportTicketException.responseError
                                    .setExceptionDetails(responseNewTicket.message())
                                    .setTicketResponse(new
                                            TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                        }

                    }else{
                        throw SupportTicketException.responseError
                                .setExceptionDetails(responseNewTicket.message())
                                .setTicketResponse(new
                                        TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                    }

                }catch(IOException ioEx){
                    throw SupportTicketException.responseError
                            .setExceptionDetails(ioEx.getMessage())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                }
            }catch(JSONException jsEx){
                jsEx.printStackTrace();
                return  new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR);
            }

        }else{
            // Reached only when getProduct returned null; no request was sent.
            return  new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR);
        }
    }


    /**
     * Creates a ticket with no product or contact lookups. The fixed generic department, the
     * caller's channel, genericType and account go into the JSON, and the last builder argument is
     * null. It sends one POST and returns the ticket parsed from the server's response.
     */
    @Override
    public TicketResponse submitNewTicket(String subject,
                                          String name,
                                          String email,
                                          String phone,
                                          String message,
                                          String channel,
                                          TicketGenericType genericType,
                                          String account)  throws SupportTicketException {

        try {
            // A JSONException from the builder ends in the outer catch and is returned as
            // NEW_TICKET_SUBMIT_ERROR; no request is made.
            String ticketJson =
                    TicketBuilder.buildJson(subject,
                            getGenericDepartmentId(),
                            name,
                            email,
                            phone,
                            channel,
                            message,
                            genericType,
                            account,
                            null);

            KLog.d(TAG, "submitNewTicket");
            try {
                String orgId = getOrgId();
                String token = getAuthorizationToken();
                OkHttpClient client = getHttpClient();

                MediaType JSON = MediaType
                        .parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(JSON,
                        ticketJson);

                Request requestNewTicket =
                        new Request.Builder()
                                .addHeader("Authorization",
                                        token)
                                .addHeader("orgId",
                                        orgId)
                                .addHeader("Content-Type",
                                        "application/json")
                                .post(body)
                                .url(TicketApi.getTicketsUrl())
                                .build();

                Response responseNewTicket = FirebasePerfOkHttpClient.execute(client.newCall(requestNewTicket));


                if (responseNewTicket.code() == 200) {

                    String ticketResponseFromServer = responseNewTicket.body().string();

                    if (!ticketResponseFromServer.isEmpty()) {
                        KLog.d(TAG, "submitNewTicket response:\n"
                                + ticketResponseFromServer);

                        Ticket ticket = TicketParser.parse(ticketResponseFromServer);

                        TicketResponse ticketResponse = new TicketResponse(TicketResponseType.OK);
                        ticketResponse.setTicket(ticket);
                        return ticketResponse;
                    } else {
                        throw SupportTicketException.responseError
                                .setExceptionDetails(responseNewTicket.message())
                                .setTicketResponse(new
                                        TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                    }


                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseNewTicket.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                }

            } catch (IOException ioEx) {
                throw SupportTicketException.responseError
                        .setExceptionDetails(ioEx.getMessage())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
            }
        }catch(JSONException jsEx){
            jsEx.printStackTrace();
            return new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR);
        }
    }



    /**
     * Uploads one file as a multipart form. Every failure, including the SupportTicketExceptions
     * thrown inside, is caught by the outer catch(Exception). The caller therefore always gets a
     * TicketResponse and never an exception: OK, ATTACHMENT_FILE_TYPE_NOT_VALID for a null file,
     * or NEW_TICKET_SUBMIT_ERROR with the exception message.
     */
    @Override
    public TicketResponse submitAttachment(Ticket ticket,File file)  {

        try {

            KLog.d(TAG, "submitAttachment");
            // The URL is built before the file check, so a null ticket fails here and is reported
            // through the outer catch, not as an invalid file.
            String url = getUploadAttachmentUrl(ticket);
            KLog.d(TAG, "submitAttachment url: "+url);

            try {
                File attachmentFile = file;

                // A null file returns this specific type without any network call.
                if(attachmentFile== null){
                    return new TicketResponse(TicketResponseType.ATTACHMENT_FILE_TYPE_NOT_VALID);
                }

                String orgId = getOrgId();
                String token = getAuthorizationToken();
                OkHttpClient client = getHttpClient();

                MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");

                // The single part is named "file", uses the file's own name and is typed
                // application/octet-stream. OkHttp reads the file content while writing the
                // request, so a missing or unreadable file fails during execute.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", attachmentFile.getName(), RequestBody.create(MEDIA_TYPE, attachmentFile));
                MultipartBody  requestBody =  builder.build();



                // OkHttp replaces this Content-Type with the multipart body's own type, which
                // includes the generated boundary.
                Request requestUploadAttachment =
                        new Request.Builder()
                                .addHeader("Authorization",
                                        token)
                                .addHeader("orgId",
                                        orgId)
                                .addHeader("content-type",
                                        "multipart/form-data")
                                .post(requestBody)
                                .url(url)
                                .build();

                Response responseUploadAttachment = FirebasePerfOkHttpClient.execute(client.newCall(requestUploadAttachment));


                // Success needs 200 and a non-empty body; the body is logged but not parsed, and
                // the returned response carries no ticket.
                if (responseUploadAttachment.code() == 200) {



                    String uploadAttachmentResponse = responseUploadAttachment.body().string();
                    if (!uploadAttachmentResponse.isEmpty()) {
                        KLog.d(TAG, "submitAttachment response:\n"
                                + uploadAttachmentResponse);
                        KLog.d(TAG, "createComment update status response:\n"
                                + uploadAttachmentResponse);
                        return new TicketResponse(TicketResponseType.OK);
                    } else {
                        throw SupportTicketException.responseError
                                .setExceptionDetails(responseUploadAttachment.message())
                                .setTicketResponse(new
                                        TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                    }


                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseUploadAttachment.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                }

            } catch (IOException ioEx) {
                throw SupportTicketException.responseError
                        .setExceptionDetails(ioEx.getMessage())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
            }


        }catch(Exception jsEx){
            // Also receives the responseError exceptions thrown above. Their message is copied
            // into a new NEW_TICKET_SUBMIT_ERROR response, so the TicketResponse attached to the
            // exception is not what the caller sees.
            jsEx.printStackTrace();
            return new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR).setMessage(jsEx.getMessage());
        }
    }


    /**
     * Creates a contact from the given fields with one POST and returns the contact parsed from
     * the response. Unlike the ticket methods, a JSON build failure is thrown as
     * CREATE_TICKET_CONTACT_ERROR rather than returned.
     */
    @Override
    public TicketContact createTicketContact(String firstName,
                                             String lastName,
                                             String email,
                                             String mobile,
                                             String account,
                                             String street,
                                             String city,
                                             String postalCode,
                                             String country) throws SupportTicketException {


        // Only the country is logged, not the personal fields.
        KLog.d(TAG, "createTicketContact ["+country+"]");

        try {
            String url= getCreateContactsUrl();
            KLog.d(TAG, "createTicketContact with url ["+url+"]");

            String orgId = getOrgId();
            String token = getAuthorizationToken();
            OkHttpClient client = getHttpClient();

            MediaType JSON = MediaType
                    .parse("application/json; charset=utf-8");
            // The builder runs inside the try, so its JSONException reaches the second catch below
            // before any request is built.
            RequestBody body = RequestBody.create(JSON,
                    TicketContactBuilder.buildJsonTicketContact(
                            firstName,
                            lastName,
                            email,
                            mobile,
                            account,
                            street,
                            city,
                            postalCode,
                            country));

            Request requestTicketContact =
                    new Request.Builder()
                            .addHeader("Authorization",
                                    token)
                            .addHeader("orgId",
                                    orgId)
                            .addHeader("Content-Type",
                                    "application/json")
                            .post(body)
                            .url(url)
                            .build();

            Response responseTicketContact = FirebasePerfOkHttpClient.execute(client.newCall(requestTicketContact));


            if (responseTicketContact.code() == 200) {

                String createTicketResponseFromServer =
                        responseTicketContact.body().string();

                if (!createTicketResponseFromServer.isEmpty()) {
                    KLog.d(TAG, "createTicketContact response:\n"
                            + createTicketResponseFromServer);

                    TicketContact ticketContact =
                            TicketContactParser.parseContact(createTicketResponseFromServer);

                    return ticketContact;
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseTicketContact.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.CREATE_TICKET_CONTACT_ERROR));
                }


            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(responseTicketContact.message())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.CREATE_TICKET_CONTACT_ERROR));
            }

        } catch (IOException ioEx) {
            ioEx.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(ioEx.getMessage())
                    .setTicketResponse(new
                            TicketResponse(TicketResponseType.CREATE_TICKET_CONTACT_ERROR));
        }catch(JSONException jsEx){
            jsEx.printStackTrace();
            // The JSON error is thrown with its message as details, so callers only need to handle
            // the exception path.
            throw SupportTicketException.responseError
                    .setExceptionDetails(jsEx.getMessage())
                    .setTicketResponse(new
                            TicketResponse(TicketResponseType.CREATE_TICKET_CONTACT_ERROR));
        }
    }



    /**
     * Looks up a contact by email only; firstName and lastName take no part in the request. A 204,
     * or a 200 whose list parses empty, returns null, and with several matches the first one is
     * returned.
     */
    @Override
    public TicketContact getTicketContact(String firstName, String lastName, String email)  throws SupportTicketException {

        KLog.d(TAG, "getTicketContact ["+email+"]");

        // Replaced by the parsed list; its initial empty value is never returned.
        List<TicketContact> ticketContactList = new ArrayList<>();
        try {
            // The email goes unencoded into the query, as built by getContactsSearchUrlByEmail.
            String url= getContactsSearchUrlByEmail(email);
            KLog.d(TAG, "getTicketContact with url ["+url+"]");

            String orgId = getOrgId();
            String token = getAuthorizationToken();
            OkHttpClient client = getHttpClient();

            MediaType JSON = MediaType
                    .parse("application/json; charset=utf-8");


            Request requestTicketContact =
                    new Request.Builder()
                            .addHeader("Authorization",
                                    token)
                            .addHeader("orgId",
                                    orgId)
                            .addHeader("Content-Type",
                                    "application/json")
                            .get()
                            .url(url)
                            .build();

            Response responseTicketContact = FirebasePerfOkHttpClient.execute(client.newCall(requestTicketContact));

            // Checked before the 200 branch, because a 204 carries no body and would otherwise
            // fall into the error branch.
            if(responseTicketContact.code() == 204){
                return null;
            }

            if (responseTicketContact.code() == 200) {

                String getTicketContactResponseFromServer =
                        responseTicketContact.body().string();

                if (!getTicketContactResponseFromServer.isEmpty()) {
                    KLog.d(TAG, "getTicketContact response:\n"
                            + getTicketContactResponseFromServer);

                    ticketContactList =
                            TicketContactParser.parseContacts(getTicketContactResponseFromServer);
                    // The parser's result may be null or empty; both mean no contact, and the
                    // method returns null rather than throwing.
                    if(ticketContactList!= null && ticketContactList.size() > 0){
                        return ticketContactList.get(0);
                    }else{
                        KLog.d(TAG, "getTicketContact no contact for email: "+email);
                        return null;
                    }
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseTicketContact.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.GET_TICKET_CONTACT_ERROR));
                }


            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(responseTicketContact.message())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.GET_TICKET_CONTACT_ERROR));
            }

        } catch (IOException ioEx) {
            ioEx.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(ioEx.getMessage())
                    .setTicketResponse(new
                            TicketResponse(TicketResponseType.GET_TICKET_CONTACT_ERROR));
        }
    }

    /**
     * Fetches one contact by id. A 204 returns null, a 200 with a body is parsed into a single
     * contact, and anything else throws GET_TICKET_CONTACT_ERROR.
     */
    @Override
    public TicketContact getTicketContact(String contactId)  throws SupportTicketException {

        KLog.d(TAG, "getTicketContact ["+contactId+"]");

        try {
            String url= getContactUrlByContactId(contactId);
            KLog.d(TAG, "getTicketContact with url ["+url+"]");

            String orgId = getOrgId();
            String token = getAuthorizationToken();
            OkHttpClient client = getHttpClient();

            MediaType JSON = MediaType
                    .parse("application/json; charset=utf-8");


            Request requestTicketContact =
                    new Request.Builder()
                            .addHeader("Authorization",
                                    token)
                            .addHeader("orgId",
                                    orgId)
                            .addHeader("Content-Type",
                                    "application/json")
                            .get()
                            .url(url)
                            .build();

            Response responseTicketContact = FirebasePerfOkHttpClient.execute(client.newCall(requestTicketContact));

            // As in the email lookup, an empty 204 answer means no contact and returns null.
            if(responseTicketContact.code() == 204){
                return null;
            }

            if (responseTicketContact.code() == 200) {

                String getTicketContactResponseFromServer =
                        responseTicketContact.body().string();

                if (!getTicketContactResponseFromServer.isEmpty()) {
                    KLog.d(TAG, "getTicketContact response:\n"
                            + getTicketContactResponseFromServer);

                    TicketContact ticketContact =
                            TicketContactParser.parseContact(getTicketContactResponseFromServer);

                    return ticketContact;
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseTicketContact.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.GET_TICKET_CONTACT_ERROR));
                }


            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(responseTicketContact.message())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.GET_TICKET_CONTACT_ERROR));
            }

        } catch (IOException ioEx) {
            ioEx.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(ioEx.getMessage())
                    .setTicketResponse(new
                            TicketResponse(TicketResponseType.GET_TICKET_CONTACT_ERROR));
        }
    }



    /**
     * Searches tickets by email. A null email returns an empty list without any request. When
     * withDependencies is set, threads, attachments and comments are loaded for each ticket one
     * after another on the calling thread.
     */
    @Override
    public List<Ticket> getTickets(String email, boolean withDependencies) throws SupportTicketException {

        KLog.d(TAG, "getTickets with email ["+email+"]");

        List<Ticket> ticketList = new ArrayList<>();
        // Only null is short-circuited; an empty email is still sent to the server.
        if(email == null){
            return ticketList;
        }

        try {
            String urlGetTicketList= getSearchTicketUrl(email);
            KLog.d(TAG, "getTickets by email url ["+urlGetTicketList+"]");

            String orgId = getOrgId();
            String token = getAuthorizationToken();
            OkHttpClient client = getHttpClient();

            MediaType JSON = MediaType
                    .parse("application/json; charset=utf-8");


            Request requestListTicket =
                    new Request.Builder()
                            .addHeader("Authorization",
                                    token)
                            .addHeader("orgId",
                                    orgId)
                            .addHeader("Content-Type",
                                    "application/json")
                            .get()
                            .url(urlGetTicketList)
                            .build();

            Response responseListTickets = FirebasePerfOkHttpClient.execute(client.newCall(requestListTicket));


            if (responseListTickets.code() == 200) {

                String ticketListResponseFromServer =
                        responseListTickets.body().string();

                if (!ticketListResponseFromServer.isEmpty()) {
                    KLog.d(TAG, "getTickets by email response:\n"
                            + ticketListResponseFromServer);

                    ticketList =
                            TicketParser.parseTickets(ticketListResponseFromServer);


                    // Sequential loading costs three requests per ticket, plus one more for every
                    // thread that getTicketThreads fetches in full. Ten tickets with two threads
                    // each need 10 * (3 + 2) = 50 extra requests.
                    if(withDependencies){
                        for(Ticket ticket : ticketList){

                            // Each kind of dependency fails on its own. A failed fetch is logged
                            // and that setter is skipped, so the ticket keeps whatever the list
                            // parser gave it for that field.
                            try {
                                List<TicketThread> ticketThreadList = getTicketThreads(ticket);
                                ticket.setTicketThreads(ticketThreadList);
                            } catch (SupportTicketException e) {
                                e.printStackTrace();
                            }

                            try {
                                List<TicketAttachment> ticketAttachmentList = getTicketAttachments(ticket);
                                ticket.setTicketAttachments(ticketAttachmentList);
                            } catch (SupportTicketException e) {
                                e.printStackTrace();
                            }

                            try {
                                List<TicketComment> ticketCommentList = getTicketComments(ticket);
                                ticket.setTicketComments(ticketCommentList);
                            } catch (SupportTicketException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    return ticketList;
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseListTickets.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.GET_TICKETS_ERROR));
                }
            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(responseListTickets.message())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.GET_TICKETS_ERROR));
            }

        } catch (IOException ioEx) {
            ioEx.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(ioEx.getMessage())
                    .setTicketResponse(new
                            TicketResponse(TicketResponseType.GET_TICKETS_ERROR));
        }
    }






    /**
     * GETs a ticket's attachments and parses them. Throws GET_TICKET_ATTACHMENTS_ERROR for a
     * non-200 status, an empty body or an I/O failure, so an empty list is returned only when the
     * parser yields one.
     */
    @Override
    public List<TicketAttachment> getTicketAttachments(Ticket ticket)  throws SupportTicketException {

        KLog.d(TAG, "getTicketAttachments with ticket id ["+ticket.getId()+"]");

        List<TicketAttachment> ticketAttachmentList = new ArrayList<>();

        try {
            String url= getAttachmentsUrl(ticket);
            KLog.d(TAG, "etTicketAttachments with ticket url ["+url+"]");

            String orgId = getOrgId();
            String token = getAuthorizationToken();
            OkHttpClient client = getHttpClient();

            MediaType JSON = MediaType
                    .parse("application/json; charset=utf-8");


            Request requestTicketAttachments =
                    new Request.Builder()
                            .addHeader("Authorization",
                                    token)
                            .addHeader("orgId",
                                    orgId)
                            .addHeader("Content-Type",
                                    "application/json")
                            .get()
                            .url(url)
                            .build();

            Response responseTicketAttachments = FirebasePerfOkHttpClient.execute(client.newCall(requestTicketAttachments));


            if (responseTicketAttachments.code() == 200) {

                String ticketAttachmentsResponseFromServer =
                        responseTicketAttachments.body().string();

                if (!ticketAttachmentsResponseFromServer.isEmpty()) {
                    KLog.d(TAG, "getTicketAttachments by ticket response:\n"
                            + ticketAttachmentsResponseFromServer);
                    ticketAttachmentList = TicketAttachmentParser.parseTicketAttachments(ticketAttachmentsResponseFromServer);

                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseTicketAttachments.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENTS_ERROR));
                }


            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(responseTicketAttachments.message())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENTS_ERROR));
            }

        } catch (IOException ioEx) {
            ioEx.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(ioEx.getMessage())
                    .setTicketResponse(new
                            TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENTS_ERROR));

        }

        // Reached only after a successful parse, because every other path throws.
        return ticketAttachmentList;
    }



    /**
     * GETs and parses a ticket's comments. It differs from the attachment fetch only in guarding
     * against a null body, which is treated like an empty one and throws GET_TICKET_COMMENT_ERROR.
     */
    @Override
    public List<TicketComment> getTicketComments(Ticket ticket)  throws SupportTicketException {

        KLog.d(TAG, "getTicketComments with ticket id ["+ticket.getId()+"]");

        List<TicketComment> ticketCommentList = new ArrayList<>();

        try {
            String url= getCommentsUrl(ticket);
            KLog.d(TAG, "getTicketComments with ticket url ["+url+"]");

            String orgId = getOrgId();
            String token = getAuthorizationToken();
            OkHttpClient client = getHttpClient();

            MediaType JSON = MediaType
                    .parse("application/json; charset=utf-8");


            Request requestTicketComments =
                    new Request.Builder()
                            .addHeader("Authorization",
                                    token)
                            .addHeader("orgId",
                                    orgId)
                            .addHeader("Content-Type",
                                    "application/json")
                            .get()
                            .url(url)
                            .build();

            Response responseTicketComments = FirebasePerfOkHttpClient.execute(client.newCall(requestTicketComments));


            if (responseTicketComments.code() == 200) {

                String ticketCommentsResponseFromServer =
                        null;
                // The null check avoids calling string() on a missing body. The string then stays
                // null and falls into the error branch below.
                if(responseTicketComments.body() != null){
                    ticketCommentsResponseFromServer = responseTicketComments.body().string();
                }

                // Null and empty bodies are both errors; only non-empty text is parsed.
                if (ticketCommentsResponseFromServer != null &&
                        !ticketCommentsResponseFromServer.isEmpty()) {
                    KLog.d(TAG, "getTicketComments by ticket response:\n"
                            + ticketCommentsResponseFromServer);
                    ticketCommentList = TicketCommentParser.parseTicketComments(ticketCommentsResponseFromServer);

                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseTicketComments.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.GET_TICKET_COMMENT_ERROR));
                }


            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(responseTicketComments.message())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.GET_TICKET_COMMENT_ERROR));
            }

        } catch (IOException ioEx) {
            ioEx.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(ioEx.getMessage())
                    .setTicketResponse(new
                            TicketResponse(TicketResponseType.GET_TICKET_COMMENT_ERROR));

        }

        return ticketCommentList;
    }



    /**
     * Delegates by ticket id, so the passed ticket is fetched again from the server instead of
     * being used as is. Both overloads lock the same monitor, and the nested call re-enters it
     * without blocking.
     */
    @Override
    @Deprecated
    public synchronized List<TicketDiscussion> getTicketDiscussions(Ticket ticket,
                                                       String user,
                                                       String contactId,
                                                       String customerId) throws SupportTicketException {

        return getTicketDiscussions(ticket.getId(), user, contactId, customerId);
    }

    /**
     * Builds one timeline for a ticket. The head entry adapts the ticket itself; after it come
     * threads, comments and attachments, each marked with whether it belongs to the given user,
     * contact or customer and given the ticket number. These are sorted by creation time.
     * synchronized allows only one build at a time per instance.
     */
    @Override
    public synchronized List<TicketDiscussion> getTicketDiscussions(String ticketId,
                                                       String user,
                                                       String contactId,
                                                       String customerId) throws SupportTicketException {

        // Loads the ticket with dependencies, so this blocks on getTicket's background tasks
        // before any adapting starts.
        Ticket ticket = getTicket(ticketId, true);
        // The ticket itself is always marked as the user's, before adaptTicket builds the head
        // entry.
        ticket.setUser(true);

        // Filled concurrently by the tasks below
        List<TicketDiscussion> ticketDiscussionList = Collections.synchronizedList(new ArrayList<TicketDiscussion>());

        // The adapted ticket becomes the head of the result and is kept outside the sort, so it is
        // always first. Its ticket number is stamped on every other entry.
        Ticket firstOrderDiscussion = TicketUserUtil.adaptTicket(ticket, user, contactId, customerId);
        String ticketNumber = firstOrderDiscussion.getTicketNumber();
        // When the adapted ticket has no content, the last thread is adapted and added so the
        // opening text still appears. It goes into the list that is sorted later, so it ends up at
        // its time position, not directly after the head.
        if(firstOrderDiscussion.getContent()==null){
            if(ticket.getTicketThreads().size() > 0){
                // The last thread is taken without the SUCCESS check the loop below applies. With
                // four threads, index 3 is used here.
                TicketThread ticketThread = ticket.getTicketThreads().get(ticket.getTicketThreads().size() - 1);
                ticketThread.setUser(TicketUserUtil.isUserTicketThread(ticketThread,user, contactId, customerId));
                TicketDiscussion firstDiscussion = TicketUserUtil.adaptTicketThread(ticketThread, user, contactId, customerId);
                firstDiscussion.setTicketNumber(ticketNumber);
                ticketDiscussionList.add(firstDiscussion);
            }
        }



        // One thread per CPU core. Only three tasks are submitted, so at most three threads ever
        // run.
        ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

        List<Callable<Boolean>> tasks = new ArrayList<>();


        // Adds every thread except the last, whatever the content check above decided. With four
        // threads it visits indices 0 to 2; with zero threads the bound is -1 and nothing is
        // added.
        tasks.add(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for(int i=0; i < ticket.getTicketThreads().size()-1;i++){
                    TicketThread ticketThread = ticket.getTicketThreads().get(i);
                    // Threads whose status is not SUCCESS are left out of the timeline entirely.
                    if(ticketThread.getTicketThreadStatus() == TicketThreadStatus.SUCCESS){
                        ticketThread.setUser(TicketUserUtil.isUserTicketThread(ticketThread,user, contactId, customerId));
                        TicketDiscussion ticketDiscussion = TicketUserUtil.adaptTicketThread(ticketThread, user, contactId, customerId);
                        ticketDiscussion.setTicketNumber(ticketNumber);
                        ticketDiscussionList.add(ticketDiscussion);
                    }
                }
                return true;
            }
        });



        // Comments are already discussion entries. They are marked and stamped in place and added
        // directly, so the ticket's own comment objects are modified.
        tasks.add(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list is read from the ticket as the background tasks left it; a null list
                // would make this task fail.
                List<TicketComment> ticketCommentList = ticket.getTicketComments();
                for(TicketComment ticketComment : ticketCommentList){
                    ticketComment.setUser(TicketUserUtil.isUserTicketComment(ticketComment,user, contactId, customerId));
                    ticketComment.setTicketNumber(ticketNumber);
                    ticketDiscussionList.add(ticketComment);
                }
                return true;
            }
        });

        // Same treatment for attachments: each is marked, stamped and added as it is, with no
        // filtering.
        tasks.add(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<TicketAttachment> ticketAttachments = ticket.getTicketAttachments();
                for(TicketAttachment ticketAttachment : ticketAttachments){
                    ticketAttachment.setUser(TicketUserUtil.isUserTicketAttachment(ticketAttachment,user, contactId, customerId));
                    ticketAttachment.setTicketNumber(ticketNumber);
                    ticketDiscussionList.add(ticketAttachment);
                }
                return true;
            }
        });


        try {
            // invokeAll waits for all three tasks. An exception inside a task is held in its
            // Future, which is never read, so a failing task just adds fewer entries and nothing
            // is reported.
            executor.invokeAll(tasks);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }finally {
            // Shuts down the pool after every build so its threads do not outlive the call; a new
            // pool is created each time.
            executor.shutdown();
        }




        try
        {
            // Orders the non-head entries by creation time, oldest first. If the comparison
            // throws, for example on a null time, the exception is logged and the entries keep an
            // unspecified order.
            ticketDiscussionList.sort(Comparator.comparing(TicketDiscussion::getCreatedTime));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Head first, then the sorted entries. addAll copies the references, so clearing the
        // working list afterwards leaves the result intact.
        List<TicketDiscussion> threadList = new ArrayList<>();
        threadList.add(firstOrderDiscussion);
        threadList.addAll(ticketDiscussionList);
        ticketDiscussionList.clear();
        return threadList;
    }




    /**
     * GETs one thread by ticket and thread id and parses it into a new TicketThread; the passed
     * thread supplies only its id. Any non-200 status, empty body or I/O failure throws
     * GET_THREAD_TICKET_ERROR.
     */
    @Override
    public TicketThread getTicketThread(Ticket ticket, TicketThread ticketThread) throws SupportTicketException {

        KLog.d(TAG, "getTicketThread by ticket id ["+ticket.getId()+"] and ticket thread id ["+ticketThread.getId()+"]");

        // Set only by a successful parse; every other path throws before it is returned.
        TicketThread completedTicketThread = null;
        try {
            String url= getTicketThreadUrl(ticket, ticketThread);
            KLog.d(TAG, "getTicketThread url ["+url+"]");

            String orgId = getOrgId();
            String token = getAuthorizationToken();
            OkHttpClient client = getHttpClient();

            MediaType JSON = MediaType
                    .parse("application/json; charset=utf-8");


            Request requestTicketThread =
                    new Request.Builder()
                            .addHeader("Authorization",
                                    token)
                            .addHeader("orgId",
                                    orgId)
                            .addHeader("Content-Type",
                                    "application/json")
                            .get()
                            .url(url)
                            .build();

            Response responseTicketThread = FirebasePerfOkHttpClient.execute(client.newCall(requestTicketThread));


            if (responseTicketThread.code() == 200) {

                String ticketThreadResponseFromServer =
                        responseTicketThread.body().string();

                if (!ticketThreadResponseFromServer.isEmpty()) {
                    KLog.d(TAG, "getTicketThread response:\n"
                            + ticketThreadResponseFromServer);
                    completedTicketThread = TicketThreadParser.parseTicketThread(ticketThreadResponseFromServer);

                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseTicketThread.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.GET_THREAD_TICKET_ERROR));
                }


            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(responseTicketThread.message())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.GET_THREAD_TICKET_ERROR));
            }

        } catch (IOException ioEx) {
            ioEx.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(ioEx.getMessage())
                    .setTicketResponse(new
                            TicketResponse(TicketResponseType.GET_THREAD_TICKET_ERROR));

        }

        return completedTicketThread;
    }



    /**
     * Lists a ticket's threads, then fetches each one in full through getTicketThread, which costs
     * one request plus one per thread. Any single failure throws out of the loop, so the caller
     * gets either every full thread or an exception.
     */
    @Override
    public List<TicketThread> getTicketThreads(Ticket ticket)  throws SupportTicketException {

        KLog.d(TAG, "getTicketThreads by ticket id ["+ticket.getId()+"]");

        List<TicketThread> ticketThreadList = new ArrayList<>();

        try {
            String url= getTicketThreadsUrl(ticket);
            KLog.d(TAG, "getTicketThreads url ["+url+"]");

            String orgId = getOrgId();
            String token = getAuthorizationToken();
            OkHttpClient client = getHttpClient();

            MediaType JSON = MediaType
                    .parse("application/json; charset=utf-8");


            Request requestTicketThreads =
                    new Request.Builder()
                            .addHeader("Authorization",
                                    token)
                            .addHeader("orgId",
                                    orgId)
                            .addHeader("Content-Type",
                                    "application/json")
                            .get()
                            .url(url)
                            .build();

            Response responseTicketThreads = FirebasePerfOkHttpClient.execute(client.newCall(requestTicketThreads));


            if (responseTicketThreads.code() == 200) {

                String ticketThreadsResponseFromServer =
                        responseTicketThreads.body().string();

                if (!ticketThreadsResponseFromServer.isEmpty()) {
                    KLog.d(TAG, "getTicketThreads response:\n"
                            + ticketThreadsResponseFromServer);

                    List<TicketThread> ticketThreadsList =
                            TicketThreadParser.parseTicketThreads(ticketThreadsResponseFromServer);


                    // The results keep the server's list order; getTicketDiscussions relies on
                    // that order when it treats the last element as the final thread.
                    for(TicketThread ticketThread : ticketThreadsList){
                        ticketThreadList.add(getTicketThread(ticket, ticketThread));
                    }
                    // Clears the parser's list after its elements have been copied; the returned
                    // list holds the full thread objects.
                    ticketThreadsList.clear();

                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(responseTicketThreads.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.GET_THREADS_TICKET_ERROR));
                }


            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(responseTicketThreads.message())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.GET_THREADS_TICKET_ERROR));
            }

        } catch (IOException ioEx) {
            ioEx.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(ioEx.getMessage())
                    .setTicketResponse(new
                            TicketResponse(TicketResponseType.GET_THREADS_TICKET_ERROR));

        }

        return ticketThreadList;
    }


    /**
     * Downloads an attachment's content into a file inside destination, named after the
     * attachment. Both href and destination must be non-null. Auth headers are added only when the
     * attachment says it needs them, and the bytes are copied in 4 KiB blocks.
     */
    @Override
    public File getAttachmentComment(TicketAttachment ticketAttachment, File destination)  throws SupportTicketException {
        KLog.d(TAG, "getAttachmentComment with ticket attachment ["+ticketAttachment.getId()+"]");
        // A null href fails before any request, with no details and a
        // GET_TICKET_ATTACHMENT_CONTENT_ERROR response.
        if(ticketAttachment.getHref() == null){
            KLog.d(TAG, "getAttachmentComment with ticket attachment or href is null");
            throw SupportTicketException.responseError
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENT_CONTENT_ERROR));
        }

        // A null destination fails the same way, before any network call.
        if(destination == null){
            KLog.d(TAG, "getAttachmentComment with ticket attachment or href is null");
            throw SupportTicketException.responseError
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENT_CONTENT_ERROR));
        }

        InputStream is = null;

        OutputStream os = null;

        try {
            String short_url= ticketAttachment.getHref();
            KLog.d(TAG, "getAttachmentComment with ticket attachment url ["+short_url+"]");

            OkHttpClient client = getHttpClient();

            Request requestAttachment = null;

            // Only this branch sends the Authorization and orgId headers; otherwise the href is
            // fetched with a plain GET.
            if(ticketAttachment.isNeedsAuthentication()){
                String orgId = getOrgId();
                String token = getAuthorizationToken();
                requestAttachment =
                        new Request.Builder()
                                .addHeader("Authorization",
                                        token)
                                .addHeader("orgId",
                                        orgId)
                                .get()
                                .url(short_url)
                                .build();

            }else{
                // No Content-Type header in either branch, because this is a GET with no body.
                requestAttachment =
                        new Request.Builder()
                                .get()
                                .url(short_url)
                                .build();
            }



            Response attachmentResponse = FirebasePerfOkHttpClient.execute(client.newCall(requestAttachment));


            // Any status other than 200 throws GET_TICKET_ATTACHMENT_CONTENT_ERROR with the status
            // message.
            if (attachmentResponse.code() == 200) {

                // The body is read as a stream, not as a string, so large files are not held fully
                // in memory.
                if(attachmentResponse.body() != null){
                    is = attachmentResponse.body().byteStream();
                }else{
                    throw SupportTicketException.responseError
                            .setExceptionDetails(attachmentResponse.message())
                            .setTicketResponse(new
                                    TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENT_CONTENT_ERROR));
                }

                // Wraps the body stream for block reads. Closing is left to the explicit close
                // calls and the finally block on the raw stream.
                BufferedInputStream input = new BufferedInputStream(is);
                // 4 * 1024 = 4096 bytes per read. Each write copies only the n bytes actually
                // read, so the last, shorter block is written correctly.
                final int BUFFER_SIZE = 4*1024;

                byte[] buffer = new byte[BUFFER_SIZE];
                // If a file with this name already exists, createNewFile leaves it in place and
                // FileOutputStream then truncates it, so an earlier download is overwritten.
                File ticketAttachmentFile = new File(destination,ticketAttachment.getName());
                // Creo el fichero vacio.
                ticketAttachmentFile.createNewFile();
                // Conecto el buffer de salida al fichero.
                os = new FileOutputStream(ticketAttachmentFile);

                int  n= 0;
                // Mientras no lleguemos al final del fichero leemos bloque a bloque
                while ((n=input.read(buffer)) != -1) {
                    //Guardo los datos leidos en el fichero
                    os.write(buffer, 0, n);
                }
                // Limpio y cierro el buffer
                os.flush();
                os.close();
                is.close();

                // The returned File points at destination/name with the full content written and
                // flushed.
                return ticketAttachmentFile;

            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(attachmentResponse.message())
                        .setTicketResponse(new
                                TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENT_CONTENT_ERROR));
            }

        } catch (IOException ioEx) {
            // I/O failures during the request or the copy are reported with
            // GET_TICKET_ATTACHMENTS_ERROR, not the content error type used above.
            ioEx.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(ioEx.getMessage())
                    .setTicketResponse(new
                            TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENTS_ERROR));
        } finally {
            // Closes the response stream on every path. On success it was already closed above,
            // and closing it again has no further effect.
            if(is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }




}
