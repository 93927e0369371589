/*
 * Loads a ticket's attachments on a background thread through the TicketContext and stores them on
 * the same Ticket object passed to execute. When the background work ends, onPostExecute runs on
 * the UI thread and raises the flag returned by getIsFinisch, so callers can poll it whether or
 * not the load succeeded.
 */
package com.dranolix.mobile.hub.support.ticket.context.impl;

import android.os.AsyncTask;

import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketAttachment;
import com.dranolix.mobile.hub.support.ticket.context.TicketContext;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TicketAttachmentsTask extends AsyncTask<Ticket, Void, Void> {

	private final TicketContext ticketContext;
	/**
	 * Starts false and is set only in onPostExecute, which AsyncTask skips for a cancelled task,
	 * so the flag then stays false.
	 */
	private AtomicBoolean isFinisch = new AtomicBoolean(false);

	public TicketAttachmentsTask(TicketContext ticketContext) {
		this.ticketContext = ticketContext;
	}

	@Override
	public Void doInBackground(Ticket... params) {
		List<TicketAttachment> ticketAttachmentList = null;
		try {
			// Only the first argument is read; on SupportTicketException the list stays null and
			// the ticket keeps its current attachments.
			ticketAttachmentList = this.ticketContext.getTicketAttachments(params[0]);
		} catch (SupportTicketException e) {
			e.printStackTrace();
		}
		if(ticketAttachmentList != null)
		{
			params[0].setTicketAttachments(ticketAttachmentList);
		}
		return null;
	}
	public AtomicBoolean getIsFinisch(){
		return isFinisch;
	}

	@Override
	public void onPostExecute(Void aVoid) {
		isFinisch.set(true);
		isCancelled();
	}
}
