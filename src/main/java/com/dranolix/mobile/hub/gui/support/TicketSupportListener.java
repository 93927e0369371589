/*
 * Callbacks through which TicketSupportTask hands its loaded ticket list and current profile tool
 * back to the screen.
 */
package com.dranolix.mobile.hub.gui.support;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.support.ticket.Ticket;

import java.util.List;

public interface TicketSupportListener {


    public void onLoadTicketList(List<Ticket> ticketList);

    public void onLoadCurrentTool(ToolModelView cTool);


}
