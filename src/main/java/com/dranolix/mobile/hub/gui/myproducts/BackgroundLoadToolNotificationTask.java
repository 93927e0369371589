package com.dranolix.mobile.hub.gui.myproducts;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.LoadNotificationListener;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.notification.NotificationUserState;
import com.dranolix.mobile.hub.service.notification.NotificationService;

import java.util.List;

/**
 * Class used to load the notification in the background
 *
 */
public class BackgroundLoadToolNotificationTask extends BackgroundAsyncTask< List<ToolModelView>, Void, Integer> {

	private static final String TAG = "BackgroundLoadToolNotificationTask";
	
	private LoadNotificationListener listener;

	public BackgroundLoadToolNotificationTask(MainContext mainContext, LoadNotificationListener listener) {
		super(mainContext);
		this.listener = listener;
	}

	@Override
	public Integer doInBackground(List<ToolModelView>... params) {
		Integer nroToolNoteToRead = 0;
		if (params != null) {
			List<ToolModelView> toolList = params[0];
			if(toolList != null && toolList.size() > 0){
				NotificationService notificationService = getMainServices().getNotificationService();
				for (ToolModelView toolModelView : toolList) {
					List<NotificationBean> notifications = notificationService.getNotification(toolModelView, getMainContext().isToolsDataChanged(), true);
					for (NotificationBean notification : notifications) {
						if(notification.getState() == NotificationUserState.NOT_READED){
							nroToolNoteToRead ++;
						}
					}
				}	
			}
		}
		return nroToolNoteToRead;
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	public void onPostExecute(Integer nroToolNoteToRead) {
		if (listener!=null){
			listener.updateNotificationNotRead(nroToolNoteToRead);
		}
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

}
