/*
 * Declares the support-ticket operations: counting and reloading tickets, listing them by tool
 * serial, tool, generic or all, and looking one up by id. It also covers opening tool or generic
 * tickets, commenting and replying, reading discussions, and downloading or uploading attachments.
 * Lookup, creation, comment, discussion and download calls declare SupportTicketException. Count,
 * reload, list, upload and delete calls declare no checked exception.
 */
package com.dranolix.mobile.hub.service.ticket;

import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.service.Service;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketAttachment;
import com.dranolix.mobile.hub.support.ticket.TicketContact;
import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;
import com.dranolix.mobile.hub.support.ticket.TicketGenericType;
import com.dranolix.mobile.hub.support.ticket.TicketResponse;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;

import java.io.File;
import java.util.List;

public interface TicketService extends Service {

    int ticketCount();

    void reloadTickets();

    List<Ticket> getToolTicketsBySerial(String serial);

    List<Ticket> getToolTicketsList();

    List<Ticket> getGenericTicketsList();

    List<Ticket> getAllTicketsList();

    Ticket getTicket(String id) throws SupportTicketException;

    TicketResponse createTicketComment(UserProfileBean userProfile, Ticket reference, String comment) throws SupportTicketException;

    TicketContact getTicketContact(UserProfileBean userProfile) throws SupportTicketException;

    TicketResponse submitNewToolTicket(UserProfileBean userProfile, Tool ticketTool, String comment) throws SupportTicketException;

    TicketResponse submitNewGenericTicket(UserProfileBean userProfile, TicketGenericType ticketType, String comment) throws SupportTicketException;

    List<TicketDiscussion> getTicketDiscussions(UserProfileBean userProfile, String ticketId) throws SupportTicketException;

    /**
     * Overload that takes the Ticket object instead of its id.
     */
    List<TicketDiscussion> getTicketDiscussions(UserProfileBean userProfile, Ticket ticket) throws SupportTicketException;

    /**
     * Two overloads return attachment content as a File, taking either a discussion entry or a
     * ticket attachment.
     */
    File getAttachmentContent(TicketDiscussion attachment) throws SupportTicketException;

    File getAttachmentContent(TicketAttachment attachment) throws SupportTicketException;

    /**
     * Single-file and list overloads for upload. Neither declares SupportTicketException.
     */
    TicketResponse submitAttachment(Ticket ticket, File file);

    TicketResponse submitAttachment(Ticket ticket, List<File> files);

    /**
     * replayTicket and sendTicketReportComment both take a ticket plus free-text notes and return
     * a TicketResponse.
     */
    TicketResponse replayTicket(Ticket ticket, String notes) throws SupportTicketException;

    TicketResponse sendTicketReportComment(Ticket ticket, String notes) throws SupportTicketException;

    /**
     * Deletion returns its outcome as a boolean and declares no checked exception.
     */
    boolean deleteTicket(Ticket tickets);

    boolean deleteAllTicket();

}
