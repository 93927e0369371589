/*
 * Loads a ticket's comments on a background thread through the TicketContext and writes them onto
 * the Ticket passed to execute. Once the work ends, onPostExecute on the UI thread sets the flag
 * from getIsFinisch, letting callers poll for completion even when the load failed.
 */
package com.dranolix.mobile.hub.support.ticket.context.impl;

import android.os.AsyncTask;

import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketComment;
import com.dranolix.mobile.hub.support.ticket.context.TicketContext;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TicketCommentsTask extends AsyncTask<Ticket, Void, Void> {

	private final TicketContext ticketContext;
	/**
	 * Set only in onPostExecute, so it stays false if the task is cancelled.
	 */
	private AtomicBoolean isFinisch = new AtomicBoolean(false);

	public TicketCommentsTask(TicketContext ticketContext) {
		this.ticketContext = ticketContext;
	}

	@Override
	public Void doInBackground(Ticket... params) {
		List<TicketComment> ticketCommentList = null;
		try {
			// Only params[0] is used; a SupportTicketException leaves the list null and the
			// ticket's comments unchanged.
			ticketCommentList = this.ticketContext.getTicketComments(params[0]);
		} catch (SupportTicketException e) {
			e.printStackTrace();
		}
		if(ticketCommentList != null)
		{
			params[0].setTicketComments(ticketCommentList);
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
