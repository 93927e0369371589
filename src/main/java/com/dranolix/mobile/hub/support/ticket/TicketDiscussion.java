package com.dranolix.mobile.hub.support.ticket;

import com.dranolix.mobile.common.connector.kct.util.DateTimeUtil;

import java.util.Date;

/**
 * Common base for items shown in a ticket's discussion, with subclasses supplying id, content and
 * timestamps. Type checks use instanceof against the concrete classes, and timestamps are parsed
 * through DateTimeUtil on every call.
 */
public abstract class TicketDiscussion {

	private String ticketNumber;
	private boolean isUser;

	public abstract String getContent();

	/**
	 * Returns the same parsed value as getDate; both re-parse getCreatedTime each time.
	 */
	public Date getCreateTimeFromServer() {
		return DateTimeUtil.getDateFromServerResponse(getCreatedTime());
	}

	public abstract String getCreatedTime();

	public Date getDate() {
		return DateTimeUtil.getDateFromServerResponse(getCreatedTime());
	}

	public abstract String getId();

	public abstract String getModifiedTime();

	public String getTicketNumber() {
		return ticketNumber;
	}

	public boolean isAttachment() {
		return this instanceof TicketAttachment;
	}

	public boolean isComment() {
		return this instanceof TicketComment;
	}

	/**
	 * Since isUser defaults to false, an item counts as support until setUser(true) is called.
	 */
	public boolean isSupport() {
		return !isUser();
	}

	public boolean isThread() {
		return this instanceof TicketThread;
	}

	public boolean isTicket() {
		return this instanceof Ticket;
	}

	public boolean isUser() {
		return isUser;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	public void setUser(boolean user) {
		isUser = user;
	}

}
