/*
 * Callback that receives the list of discussions for a ticket response.
 */
package com.dranolix.mobile.hub.gui.support;

import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;

import java.util.List;

public interface ReceiveTicketResponseListener {

    void onReceiveTicketResponse(List<TicketDiscussion> ticketDiscussionList);


}
