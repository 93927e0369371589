/*
 * Signs the user out. It stops the background notification service and calls signout off the main
 * thread, then closes the wait dialog and navigates to the login fragment.
 */
package com.dranolix.mobile.hub.gui.user.profile;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class BackgroundLogoutTask extends BackgroundAsyncTask<Void, Void, UserResponse> {

    private static final String TAG = "TaskLogout";

    public BackgroundLogoutTask(MainContext mainContext) {
        super(mainContext);
    }

    @Override
    public UserResponse doInBackground(Void... input) {

        // stopBackgroundNotificationService is called here on the worker thread, before signout.
        getMainContext().getMainActivity().stopBackgroundNotificationService();

        UserResponse response = getMainServices().getUserService().signout();

        return response;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onPostExecute(UserResponse response) {
        // The signout response is never inspected: the app goes to the login screen whatever
        // signout returned.
        closeWaiting();



        //Vado alla pagina di login
        getMainContext().getMainActivity().goToFragment(R.id.login);

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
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
