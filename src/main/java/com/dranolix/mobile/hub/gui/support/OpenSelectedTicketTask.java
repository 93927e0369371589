/*
 * Loads the discussion of one ticket, identified by the first string parameter, for the current
 * user in the background. onPostExecute then hands the profile and the discussion to the listener.
 * A waiting indicator shows from onPreExecute until onPostExecute or onCancelled closes it.
 */
package com.dranolix.mobile.hub.gui.support;

import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.service.ticket.TicketService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class OpenSelectedTicketTask extends BackgroundAsyncTask<String, Void, List<TicketDiscussion>> {

	private static final String TAG = "OpenSelectedTicketTask";

	private OpenSelectedTicketListener listener;
	/**
	 * Set in doInBackground and read in onPostExecute. It stays null if the user lookup threw.
	 */
	private UserProfileBean userProfileBean;


	public OpenSelectedTicketTask(MainContext mainContext, OpenSelectedTicketListener listener) {
		super(mainContext);

		this.listener = listener;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();

		try {
			this.showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public List<TicketDiscussion> doInBackground(String... params) {
		List<TicketDiscussion> ticketReplies = new ArrayList<>();

		// Without an identifier the task returns null, which makes onPostExecute skip the
		// listener.
		if (params == null || params.length == 0)
			return null;

		String ticketSelected = params[0];

		try {
			TicketService ticketService = getMainServices().getTicketService();

			UserBean userBean = getMainServices().getUserService().getCurrentUser();
			this.userProfileBean = getMainServices().getUserProfileService().getUserProfile(userBean);

			ticketReplies = ticketService.getTicketDiscussions(userProfileBean, ticketSelected);

		} catch (SupportTicketException | UserServiceException e) {
			e.printStackTrace();
		}

		return ticketReplies;
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	public void onPostExecute(List<TicketDiscussion> ticketDiscussions) {
		super.onPostExecute(ticketDiscussions);

		// Only a null result is withheld from the listener; an empty list is still delivered.
		if (ticketDiscussions != null) {
			if (this.listener != null) {
				this.listener.onOpenSelectedTicket(userProfileBean, ticketDiscussions);
			}
		}

		this.closeWaiting();
	}

	@Override
	public void onCancelled() {
		super.onCancelled();

		this.closeWaiting();
	}
}
