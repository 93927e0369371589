/*
 * Callback that receives the current user's profile and the discussion entries loaded for one
 * selected ticket.
 */
package com.dranolix.mobile.hub.gui.support;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;

import java.util.List;

public interface OpenSelectedTicketListener {

	void onOpenSelectedTicket(UserProfileBean profileBean, List<TicketDiscussion> ticketDiscussions);
}
