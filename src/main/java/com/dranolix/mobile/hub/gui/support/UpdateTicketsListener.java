/*
 * Callback through which a ticket poller hands over a newly fetched ticket list.
 */
package com.dranolix.mobile.hub.gui.support;

import com.dranolix.mobile.hub.support.ticket.Ticket;

import java.util.List;

public interface UpdateTicketsListener {
    void onReceiveTicketResponse(List<Ticket> ticketList);
}
