/*
 * Fetches the user's wallet in the background and reports it through walletLoaded.
 * BackgroundLoadUserProfileTask starts it after the profile has been delivered.
 */
package com.dranolix.mobile.hub.gui.user.profile;

import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;

public class BackgroundLoadUserWalletTask extends BackgroundAsyncTask<Void, Void, UserWallet> {

	private static final String TAG = "LoadUserWalletTask";

	private LoadUserProfileListener listener;

	public BackgroundLoadUserWalletTask(MainContext mainContext, LoadUserProfileListener listener) {
		super(mainContext);
		this.listener = listener;
	}

	@Override
	public UserWallet doInBackground(Void... input) {

		UserWallet response = null;

		// A UserServiceException is only printed, so walletLoaded gets null on failure.
		try {
			response = getMainServices().getUserProfileService().getUserWallet();
		} catch (UserServiceException e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	/**
	 * No closeWaiting here, because onPreExecute opens no dialog; the profile task has already
	 * closed its own dialog.
	 */
	@Override
	public void onPostExecute(UserWallet response) {

		if (listener != null) {
			listener.walletLoaded(response);
		}

		cancel(true);
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();

	}

}
