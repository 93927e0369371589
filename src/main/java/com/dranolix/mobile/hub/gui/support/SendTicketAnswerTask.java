/*
 * Sends a reply to the selected ticket in the background. The reply is an optional text message,
 * passed as the first execute argument, plus an optional file set through setFileToSend.
 * doInBackground keeps the latest service response and posts the file only when the comment step
 * did not return a non-OK response. On an OK result it reloads the discussions into a field that
 * onPostExecute hands to the listener; null or non-OK results end in an error dialog. The wait
 * dialog is opened and closed only when no file is set.
 */
package com.dranolix.mobile.hub.gui.support;

import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.service.ticket.TicketService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;
import com.dranolix.mobile.hub.support.ticket.TicketResponse;
import com.dranolix.mobile.hub.support.ticket.TicketResponseType;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.io.File;
import java.util.List;

public class SendTicketAnswerTask extends BackgroundAsyncTask<String, Void, TicketResponse> {

	private static final String TAG = "SendTicketAnswerTask";

	private SendTicketAnswerListener listener;
	private Ticket ticketSelected;
	private File fileToSend = null;
	private List<TicketDiscussion> ticketDiscussions = null;

	public SendTicketAnswerTask(MainContext mc, SendTicketAnswerListener listener, Ticket ticketSelected) {
		super(mc);
		this.listener = listener;
		this.ticketSelected = ticketSelected;


	}

	private File getFileToSend() {
		return fileToSend;
	}

	private boolean hasFileToSend() {
		return fileToSend != null;
	}

	@Override
	public TicketResponse doInBackground(String... f) {
		// With neither a non-empty message nor a file there is nothing to send, so null is
		// returned and onPostExecute shows the attachment error dialog.
		if((f == null || f[0] == null || f[0].isEmpty()) && !hasFileToSend()){
			return null;
		}

		TicketResponse ticketResponse = null;

		try {
			UserBean userBean = getMainServices().getUserService().getCurrentUser();

			UserProfileBean userProfileBean = getMainServices().getUserProfileService().getUserProfile(userBean);

			TicketService ticketService = getMainServices().getTicketService();

			String message = f != null ? f[0] : null;

			if(message != null && !message.isEmpty()){

				KctLog.d(TAG,"Send ticket replay...");

				final TicketResponse messageTicketResponse = ticketService.createTicketComment(userProfileBean, ticketSelected, message);

				// A null comment response leaves ticketResponse null, so the attachment step below
				// still runs.
				if(messageTicketResponse != null){
					ticketResponse = messageTicketResponse;
				}

			}

			// The file goes out only if the comment step was skipped, gave null or gave OK. For
			// example, a non-OK comment response skips the file and is returned as is.
			if(ticketResponse == null || ticketResponse.getTicketResponseType() == TicketResponseType.OK) {

				if (hasFileToSend()) {

					KctLog.d(TAG, "Submit ticket attachment...");

					final TicketResponse attachmentTicketResponse = ticketService.submitAttachment(ticketSelected, getFileToSend());

					// The attachment response replaces the comment response, so when both are sent
					// the result reflects the attachment.
					ticketResponse = attachmentTicketResponse;

				}

			}

			if(ticketResponse != null && ticketResponse.getTicketResponseType() == TicketResponseType.OK){

				// Discussions are reloaded only on an OK result; otherwise ticketDiscussions stays
				// null.
				ticketDiscussions = ticketService.getTicketDiscussions(userProfileBean, ticketSelected);


			}


		}catch (UserServiceException | SupportTicketException e) {
			// A user or ticket service failure is only printed, and the response gathered so far,
			// possibly null, is returned.
			e.printStackTrace();
		}

		return ticketResponse;
	}


	@Override
	public String getTAG(){
		return TAG;
	}

	@Override
	public void onCancelled (){

		if(!hasFileToSend()) {
			closeWaiting();
		}
		super.onCancelled();
	}

	@Override
	public void onPostExecute(TicketResponse ticketResponse) {
		super.onPostExecute(ticketResponse);

		// Mirrors onPreExecute, which opened the wait dialog only when no file was set.
		if(!hasFileToSend()) {
			closeWaiting();
		}

		if (ticketResponse != null && ticketResponse.getTicketResponseType() == TicketResponseType.OK) {

			// The listener gets the discussions reloaded in doInBackground, and returning here
			// skips the error dialogs.
			if (listener != null) {
				listener.onSendTicketAnswer(ticketDiscussions);
				return;
			}
		}

		// Null covers nothing to send, a service exception and a null attachment response.
		// Otherwise the message id comes from the response type's property.
		if(ticketResponse == null) {

			CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getMainActivity(), "",
					TranslationUtil.getStringByMessageId("support_ticket_response_submit_error_attachment"));

		} else {
			CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getMainActivity(), "",
					TranslationUtil.getStringByMessageId(ticketResponse.getTicketResponseType().getProperty()));
		}

	}
    @Override
    public void onPreExecute() {
        super.onPreExecute();
		try {
			if (!hasFileToSend()) {
				showWaiting("", TranslationUtil.getStringByMessageId("wait.message"),false, null, true);
			}
		}catch (NullPointerException e){
			e.printStackTrace();
		}
    }

	/**
	 * Must be set before execute, because onPreExecute and doInBackground both read it to decide
	 * on the wait dialog and the upload.
	 */
	public void setFileToSend(File f) {
		fileToSend = f;
	}
}
