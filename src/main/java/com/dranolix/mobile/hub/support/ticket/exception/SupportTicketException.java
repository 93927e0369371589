/*
 * Exception for support-ticket failures that can also carry the TicketResponse involved. Its
 * setters return this, typed as SupportTicketException, so details, parent and response can be
 * chained in one expression after construction.
 */
package com.dranolix.mobile.hub.support.ticket.exception;

import com.dranolix.mobile.hub.exception.KeylineAndroidException;
import com.dranolix.mobile.hub.support.ticket.TicketResponse;

public class SupportTicketException extends KeylineAndroidException {

	private static final long serialVersionUID = 1L;

	/**
	 * One shared instance; setTicketResponse changes this object itself, so a response set on it
	 * is seen by every holder of the constant.
	 */
	public static final SupportTicketException responseError = new SupportTicketException("Error in ticket response",
			"exception.ticket.response.error");

	private TicketResponse ticketResponse;

	public SupportTicketException(String message, String msgKey) {
		super(message, msgKey);
	}

	public TicketResponse getTicketResponse() {
		return ticketResponse;
	}

	@Override
	public SupportTicketException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public SupportTicketException setParent(KeylineAndroidException parent) {
		super.setParent(parent);
		return this;
	}

	public SupportTicketException setTicketResponse(TicketResponse ticketResponse) {
		this.ticketResponse = ticketResponse;
		return this;
	}
}
