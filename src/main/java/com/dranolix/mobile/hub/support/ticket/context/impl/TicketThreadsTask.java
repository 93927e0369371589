/*
 * Fetches a ticket's threads on a background thread through the TicketContext and sets them on the
 * Ticket given to execute. After the work ends, onPostExecute on the UI thread marks the flag from
 * getIsFinisch true, so callers can poll for completion, successful or not.
 */
package com.dranolix.mobile.hub.support.ticket.context.impl;

import android.os.AsyncTask;

import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketThread;
import com.dranolix.mobile.hub.support.ticket.context.TicketContext;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TicketThreadsTask extends AsyncTask<Ticket, Void, Void> {

	private final TicketContext ticketContext;
	/**
	 * Set only in onPostExecute, so it stays false for a cancelled task.
	 */
	private AtomicBoolean isFinisch = new AtomicBoolean(false);

	public TicketThreadsTask(TicketContext ticketContext) {
		this.ticketContext = ticketContext;
	}

	@Override
	public Void doInBackground(Ticket... params) {
		List<TicketThread> threadList = null;
		try {
			// Reads only the first ticket; on SupportTicketException the list stays null and no
			// threads are set.
			threadList = this.ticketContext.getTicketThreads(params[0]);
		} catch (SupportTicketException e) {
			e.printStackTrace();
		}
		if(threadList != null)
		{
			params[0].setTicketThreads(threadList);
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
