/*
 * Two callbacks taking discussion lists; SendTicketAnswerTask calls onSendTicketAnswer with the
 * reloaded discussions after a successful send.
 */
package com.dranolix.mobile.hub.gui.support;

import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;

import java.util.List;

public interface SendTicketAnswerListener {

    void onSendingTicketAnswer(List<TicketDiscussion> list);

    void onSendTicketAnswer(List<TicketDiscussion> list);


}
