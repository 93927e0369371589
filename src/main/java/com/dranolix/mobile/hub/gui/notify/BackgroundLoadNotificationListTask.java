/*
 * Loads notifications on a background thread and hands the result to a listener on the main
 * thread. When no saved state is supplied, the current profile tool is cleared first, so all
 * notifications are loaded. Otherwise only those of the current tool are loaded, if one is set.
 * Cancellation reports null to the listener.
 */
package com.dranolix.mobile.hub.gui.notify;

import android.os.Bundle;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.LoadNotificationListener;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.service.notification.NotificationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Background task that loads the notification list and hands it to the listener
 */
public class BackgroundLoadNotificationListTask extends BackgroundAsyncTask<Void, Void, List<NotificationBean>> {

	private static final String TAG = "BackgroundLoadNotification";
	private LoadNotificationListener listener;
	/**
	 * Null means a fresh start: the current profile tool is reset so the full list is loaded.
	 */
	private Bundle savedInstanceState;
	/**
	 * Passed as every flag of the notification service calls.
	 */
	private boolean reload = false;


	public BackgroundLoadNotificationListTask(MainContext mainContext, Bundle savedInstanceState, LoadNotificationListener listener, boolean reload) {
		super(mainContext);
		this.savedInstanceState = savedInstanceState;
		this.listener = listener;
		this.reload = reload;
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	public List<NotificationBean> doInBackground(Void... notificationList) {
		List<NotificationBean> rList = new ArrayList<>();
		if (savedInstanceState == null) {
			getMainServices().getProfileToolService().setCurrentProfileTool(null);
		}
		NotificationService notificationService = getMainServices().getNotificationService();

		// A current tool restricts the result to that tool's notifications.
		if (getMainServices().getProfileToolService().getCurrentProfileTool() != null) {
			final ToolModelView tool = getMainServices().getProfileToolService().getCurrentProfileTool();
			rList = notificationService.getNotification(tool, reload, reload);
		} else {
			rList = notificationService.getNotification(reload, reload, reload);
		}
		return rList;
	}


	@Override
	public void onCancelled() {
		super.onCancelled();
		// Null tells the listener that no list was produced.
		if (listener != null) {
			listener.updateNotificationList(null);
		}
	}

	@Override
	public void onPostExecute(List<NotificationBean> result) {
		super.onPostExecute(result);
		if (listener != null) {

			listener.updateNotificationList(result);
		}
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}
}
