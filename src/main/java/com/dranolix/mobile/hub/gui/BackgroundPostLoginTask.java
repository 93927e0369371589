package com.dranolix.mobile.hub.gui;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;

public class BackgroundPostLoginTask extends BackgroundAsyncTask<UserProfileBean, Void, Void> {

    private static final String TAG = "BackgroundPostLoginTask";

    public BackgroundPostLoginTask(MainContext context) {
        super(context);
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public Void doInBackground(UserProfileBean... unused) {
        UserProfileBean userProfileBean = null;
        if (unused != null) {
            userProfileBean = unused[0];
        }

        if (userProfileBean != null) {
            getMainServices().getOnlineResourcesService().init(true);
            getMainServices().getSupportService().init(true);
        }

        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
    }

}
