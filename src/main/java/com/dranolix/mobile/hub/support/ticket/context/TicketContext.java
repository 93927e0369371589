/*
 * Declares one contract for listing, creating and replying to tickets, for reading their comments,
 * threads, attachments, products and contacts, and for a cached flag. Most calls declare
 * SupportTicketException; submitAttachment, getProduct, getDefaultContactId and the cache methods
 * declare no checked exception.
 */
package com.dranolix.mobile.hub.support.ticket.context;

import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketAttachment;
import com.dranolix.mobile.hub.support.ticket.TicketComment;
import com.dranolix.mobile.hub.support.ticket.TicketContact;
import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;
import com.dranolix.mobile.hub.support.ticket.TicketGenericType;
import com.dranolix.mobile.hub.support.ticket.TicketProduct;
import com.dranolix.mobile.hub.support.ticket.TicketResponse;
import com.dranolix.mobile.hub.support.ticket.TicketThread;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;

import java.io.File;
import java.util.List;

public interface  TicketContext {

    /**
     * Along with setCached and isCached, gives callers control over caching; getTickets and
     * getTicket also take a forceUpdate flag per call.
     */
    void invalidateCache();

    void setCached(boolean isCached);

    boolean isCached();

    List<Ticket> getTickets(String contactId, boolean forceUpdate) throws SupportTicketException;

    Ticket getTicket(String contactId, boolean forceUpdate) throws SupportTicketException;

    List<TicketComment> getTicketComments(Ticket ticket) throws SupportTicketException;

    /**
     * Deprecated overload taking the ticket itself; the overload below takes a contact id and a
     * user id instead.
     */
    @Deprecated
    List<TicketDiscussion> getTicketDiscussions(Ticket ticket, String username, String contactId, String userEmail) throws SupportTicketException;

    List<TicketDiscussion> getTicketDiscussions(String contactId, String username, String userEmail, String userId) throws SupportTicketException;

    /**
     * This overload takes a thread id, a channel ticket id and a TicketGenericType; the next one
     * takes the user's name and email, a product id and a list of contact strings.
     */
    TicketResponse submitNewTicket(
            String message,
            String assigneeId,
            String subType,
            String topicId,
            String participatedThreadId,
            String channelRelatedTicketId,
            TicketGenericType type,
            String contactId) throws SupportTicketException;

    TicketResponse submitNewTicket(
            String firstname,
                                   String lastname,
                                   String email,
                                   String contactId,
                                   String message,
                                   String assigneeId,
                                   String productId,
                                   String subType,
                                   String topicId,
                                   List<String> contacts) throws SupportTicketException;

    /**
     * Declares no checked exception, unlike the other submit and reply methods.
     */
    TicketResponse submitAttachment(Ticket ticket, File file);

    TicketResponse sendTicketReportComment(Ticket ticket, String message) throws SupportTicketException;

    TicketResponse replayTicket(Ticket ticket, String message) throws SupportTicketException;

    TicketResponse createTicketComment(Ticket ticket, String firtname, String lastname, String email) throws SupportTicketException;

    /**
     * Takes a target folder alongside the attachment and returns a File.
     */
    File getAttachmentComment(TicketAttachment ticketAttachment, File folder) throws SupportTicketException;

    List<TicketAttachment> getTicketAttachments(Ticket ticket) throws SupportTicketException;

    String getDefaultContactId();

    List<TicketProduct> getProducts() throws SupportTicketException;

    /**
     * Picks from a list the caller already holds, so it needs no fetch and declares no exception,
     * unlike getProducts.
     */
    TicketProduct getProduct(List<TicketProduct> products, String ticketProductId);

    /**
     * Contacts can be looked up by id or by name and email; createTicketContact takes a fuller set
     * of fields.
     */
    TicketContact getTicketContact(String contactId) throws SupportTicketException;

    TicketContact getTicketContact(String firstName, String lastName, String email) throws SupportTicketException;

    List<TicketThread> getTicketThreads(Ticket ticket) throws SupportTicketException;

    /**
     * Takes the ticket and an existing thread and returns a TicketThread for it.
     */
    TicketThread getTicketThread(Ticket ticket, TicketThread ticketThread) throws SupportTicketException;


    TicketContact createTicketContact(String firstName, String lastName, String email, String nickName, String phone, String mobile, String title, String mailingStreet, String accountName) throws SupportTicketException;
}
