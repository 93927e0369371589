/*
 * Fetches the user's wallet details in the background behind a wait dialog, closes the dialog and
 * passes the result to an optional LoadUserWalletDetailsProfileListener.
 */
package com.dranolix.mobile.hub.gui.user.profile;

import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class BackgroundLoadUserWalletDetailsTask extends BackgroundAsyncTask<Void, Void, UserWalletDetails> {

	private static final String TAG = "LoadUserWalletDetailsTask";

	private LoadUserWalletDetailsProfileListener listener;

	public BackgroundLoadUserWalletDetailsTask(MainContext mainContext, LoadUserWalletDetailsProfileListener listener) {
		super(mainContext);
		this.listener = listener;
	}

	@Override
	public UserWalletDetails doInBackground(Void... input) {

		UserWalletDetails response = null;

		// A UserServiceException is only printed, so on failure the listener receives null.
		try {
			response = getMainServices().getUserProfileService().getUserWalletDetails();
		} catch (UserServiceException e) {
			e.printStackTrace();
		}

		return response;
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	public void onPostExecute(UserWalletDetails response) {
		// The dialog is closed before the listener runs, so the listener may open dialogs of its
		// own.
		closeWaiting();

		if (listener != null) {
			listener.walletDetailsLoaded(response);
		}

		cancel(true);
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();

		// If showing the wait dialog throws a NullPointerException, the task still runs, just
		// without the dialog.
		try {
			String title = "";
			String message = TranslationUtil.getStringByMessageId("wait.message");
			showWaiting(title, message, false, null);
		}
		catch (NullPointerException e){
			e.printStackTrace();
			//nothing to do
		}

	}
}
