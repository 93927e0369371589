/*
 * Loads the current user's profile off the main thread and shows a wait dialog while it runs. It
 * then hands the profile to the listener and starts a BackgroundLoadUserWalletTask with the same
 * listener, so walletLoaded arrives after profileLoaded.
 */
package com.dranolix.mobile.hub.gui.user.profile;

import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class BackgroundLoadUserProfileTask extends BackgroundAsyncTask<Void, Void, UserProfileBean> {

	private static final String TAG = "TaskLoadProfile";

	private LoadUserProfileListener listener;

	public BackgroundLoadUserProfileTask(MainContext mainContext, LoadUserProfileListener listener) {
		super(mainContext);
		this.listener = listener;
	}

	@Override
	public UserProfileBean doInBackground(Void... input) {

		UserProfileBean response = null;

		// A UserServiceException is only printed, and the listener then receives null, so
		// profileLoaded has to cope with a null profile.
		try {

			UserBean user = getMainServices().getUserService().getCurrentUser();
			response = getMainServices().getUserProfileService().getUserProfile(user);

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
	public void onPostExecute(UserProfileBean response) {
		closeWaiting();

		// The listener may be null; the wallet task below is started either way.
		if (listener != null) {
			listener.profileLoaded(response);
		}

		//dopo il profilo, carica sempre le info wallet
		new BackgroundLoadUserWalletTask(getMainContext(), listener).execute();

		cancel(true);
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();

		// The catch lets the load go ahead without a wait dialog if the translation lookup or
		// showWaiting throws a NullPointerException.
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
