/*
 * Polls one ticket every second on the background thread until stop() is called. It reloads the
 * discussion whenever the server's modified time differs from the reference ticket's. The listener
 * is called from that background thread with each reloaded discussion, not from onPostExecute.
 * doInBackground always returns null, so onPostExecute receives nothing to deliver.
 */
package com.dranolix.mobile.hub.gui.support;

import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.service.ticket.TicketService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;
import com.dranolix.mobile.hub.support.ticket.TicketResponse;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;

import java.util.List;

public class ReceiveTicketResponseCheckTask extends BackgroundAsyncTask<Ticket, Void, TicketResponse> {

	private static final String TAG = "ReceiveTicketResponseCheckTask";
	/**
	 * Delay between two polls, in milliseconds.
	 */
	private static final long UPDATE_TIME_OUT = 1000L;


	private ReceiveTicketResponseListener listener;
	private Ticket ticketSelected;
	private List<TicketDiscussion> ticketDiscussions = null;
	/**
	 * Cleared by stop() and checked once per loop pass. Stopping can therefore take up to one
	 * delay plus the service calls already in progress.
	 */
	private boolean running = true;

	public ReceiveTicketResponseCheckTask(MainContext mainContext, ReceiveTicketResponseListener listener) {
		super(mainContext);

		this.listener = listener;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	public TicketResponse doInBackground(Ticket... params) {

		if (params == null || params.length == 0)
			return null;

		this.ticketSelected = params[0];

		UserBean userBean;
		UserProfileBean userProfileBean;
		TicketService ticketService;


		try {
			userBean = this.getMainServices().getUserService().getCurrentUser();
			userProfileBean = getMainServices().getUserProfileService().getUserProfile(userBean);
			ticketService = this.getMainServices().getTicketService();

			KctLog.d(TAG, "START checking");
			while (this.running) {
				Ticket currentTicket = ticketService.getTicket(this.ticketSelected.getId());

				// check for modifications
				if (!this.ticketSelected.getModifiedTime().equals(currentTicket.getModifiedTime())) {
					// For example, if the reference was modified at T1 and the server now reports
					// T2, the discussion is reloaded and passed to the listener. The next poll
					// then compares against the new reference.
					this.ticketDiscussions = ticketService.getTicketDiscussions(userProfileBean, this.ticketSelected);
					this.listener.onReceiveTicketResponse(this.ticketDiscussions);

					// set the latest info
					if (this.ticketDiscussions != null && this.ticketDiscussions.size() > 0) {
						// The first discussion entry, cast to Ticket, becomes the new reference.
						// With a null or empty list the old reference stays, so every following
						// poll reloads again.
						this.ticketSelected = (Ticket) this.ticketDiscussions.get(0);
					}
				}

				try {
					Thread.sleep(UPDATE_TIME_OUT);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			KctLog.d(TAG, "STOP checking");

		} catch (UserServiceException | SupportTicketException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	public void onPostExecute(TicketResponse ticketResponse) {
		super.onPostExecute(ticketResponse);
	}

	@Override
	public void onCancelled() {
		super.onCancelled();
	}

	public void stop() {
		this.running = false;
	}
}
