package com.dranolix.mobile.hub.gui;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.notification.NotificationUserState;

import java.util.List;

public class BackgroundLoadNotificationTask extends BackgroundAsyncTask<Void, Void, Integer> {

    private static final String TAG = "BackgroundLoadNotification";

    private LoadNotificationListener listener;
    private boolean fromLogin;

    public BackgroundLoadNotificationTask(MainContext context, boolean fromLogin, LoadNotificationListener listener) {
        super(context);
        this.fromLogin = fromLogin;
        this.listener = listener;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public Integer doInBackground(Void... unused) {
        // init ticket and notification services only when started right after a login
        if (fromLogin) {
            getMainServices().getTicketService().init(fromLogin);
            getMainServices().getNotificationService().init(fromLogin);

        }

        Integer countNotRead = 0;
        List<NotificationBean> notifications = getMainServices().getNotificationService().getNotification(
                !fromLogin,
                !fromLogin,
                true);

        for (NotificationBean notificationBean : notifications) {
            if (notificationBean.getState() == NotificationUserState.NOT_READED) {
                countNotRead++;
            }
        }

        return countNotRead;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(Integer result) {
        if (listener != null) {
            listener.updateNotificationNotRead(result);
        }
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }
}
