/*
 * Runs after the user picks a notification. In the background it marks the notification as read
 * and saves it. For tool-related types it also loads the tool and makes it the current profile
 * tool. On the main thread it closes the waiting dialog and navigates by notification type, using
 * an optional "fromAssetId" in the source bundle to decide between going back and opening product
 * details.
 */
package com.dranolix.mobile.hub.gui.notify;

import android.os.Bundle;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.MainKeylineHubActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.notification.NotificationType;
import com.dranolix.mobile.hub.notification.NotificationUserState;
import com.dranolix.mobile.hub.util.TranslationUtil;

/**
 * Background task that marks the selected notification as read and opens the related screen
 */
public class BackgroundAfterSelectionNotifyTask extends BackgroundAsyncTask<NotificationBean, Void, NotificationBean> {

	private static final String TAG = "BackgroundAfterSelectionNotify";
	/**
	 * Arguments of the calling screen. Its "fromAssetId" entry is consumed on completion.
	 */
	private Bundle srcBundle;

	public BackgroundAfterSelectionNotifyTask(MainContext mainContext, final Bundle srcBundle) {
		super(mainContext);
		this.srcBundle = srcBundle;
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	public NotificationBean doInBackground(NotificationBean... notificationList) {
		// Only the first argument is handled; any further notifications passed are ignored.
		NotificationBean bean = notificationList[0];
		// The read state is saved before any tool lookup, so it persists even if that lookup
		// fails.
		bean.setState(NotificationUserState.READED);
		getMainServices().getNotificationService().saveNotification(bean);
		NotificationType type = bean.getNotificationType();
		ToolModelView tm = null;
		// Only these five types set a current profile tool; profile-data and ticket notifications
		// skip the lookup.
		switch (type) {
			case NOTIFICATION_UPDATE:
			case NOTIFICATION_MAINTENANCE:
			case NOTIFICATION_TIMEOUT_ALIVE_EXPIRED:
			case NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL:
			case NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED:
				try {
					tm = getMainServices().getProfileToolService().getToolModelsView(bean.getToolId());
					getMainServices().getProfileToolService().setCurrentProfileTool(tm);
				} catch (KctException e) {
					// A failed lookup leaves the current profile tool as it was, and navigation
					// still happens.
					e.printStackTrace();
				}
				break;
		}
		return bean;
	}


	@Override
	public void onCancelled() {
		super.onCancelled();
	}

	@Override
	public void onPostExecute(NotificationBean result) {
		super.onPostExecute(result);
		// Closes the dialog shown in onPreExecute.
		closeWaiting();
		String assetId = null;
		FragmentAssetEnum tmp = null;


		if (srcBundle != null) {
			assetId = srcBundle.getString("fromAssetId", null);
			if (assetId != null) {
				tmp = FragmentAssetEnum.getAssetEnumById(assetId);
				// Removed after reading, so a later run with the same bundle no longer treats the
				// caller as that asset.
				srcBundle.remove("fromAssetId");
			}
		}
		NotificationType type = result.getNotificationType();

		switch (type) {
			case NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED:
				getMainContext().getMainActivity().goToFragment(R.id.nav_profile);
				break;
			case NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED:
				getMainContext().getMainActivity().goToFragment(R.id.nav_edit_product);
				break;
			case NOTIFICATION_UPDATE:
			case NOTIFICATION_MAINTENANCE:
			case NOTIFICATION_TIMEOUT_ALIVE_EXPIRED:
			case NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL:
				// Coming from product details means that screen is already below. The task
				// restarts the notification service and goes back to it instead of opening another
				// copy.
				if (tmp == FragmentAssetEnum.PRODUCTS_DETAIL) {
					getMainContext().getMainActivity().startBackgroundNotificationService();
					getMainContext().getMainActivity().onBackPressed();
				} else {
					getMainContext().getMainActivity().goToFragment(R.id.nav_product_details);
				}
				break;
			// The ticket id travels to the summary screen in a new bundle. Types without a case
			// cause no navigation.
			case NOTIFICATION_TICKET:
				Bundle b = new Bundle();
				b.putString("ticketId", result.getTicketId());
				getMainContext().getMainActivity().goToFragment(R.id.nav_summary_ticket,b);
				break;
		}
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null, false);
	}
}
