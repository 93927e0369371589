/*
 * Marks the user's EULA as accepted, saves the profile off the main thread and then steers the UI
 * by the outcome. onPreExecute shows a waiting dialog. doInBackground sets the flag, calls
 * editProfile and turns a UserServiceException into that exception's UserResponse. onPostExecute
 * closes the waiting dialog. On OK, an incomplete profile leads to an info dialog and, if
 * confirmed, the complete-profile screen. A complete profile starts the background notification
 * service and opens home. Any other response shows a translated message.
 */
package com.dranolix.mobile.hub.gui.user;

import android.content.Context;
import android.os.AsyncTask;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;
import com.dranolix.mobile.hub.user.UserDataCheck;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class AcceptEulaTask extends AsyncTask<Void, Void, UserResponse> {
    /**
     * The bean passed in; it is changed in place (eula set to true) before saving, and its fields
     * later decide the navigation.
     */
    private final UserProfileBean userProfile;
    private final Context context;

    public AcceptEulaTask(Context context, UserProfileBean userProfileOld) {
        this.context = context;
        userProfile = userProfileOld;
    }

    @Override
    public UserResponse doInBackground(Void... params) {
        UserProfileService userProfileService = MainContext.getInstance().getMainServices().getUserProfileService();
        // The response starts as OK and is replaced only if editProfile throws.
        UserResponse userRes = new UserResponse(UserResponseType.OK);
        // The flag is set before the save, so the bean keeps eula true even when the save fails.
        userProfile.setEula(true);
        try {
            userProfileService.editProfile(userProfile);
        } catch (UserServiceException e) {
            e.printStackTrace();
            userRes = e.getUserResponse();
        }
        return userRes;
    }
    @Override
    public void onPostExecute(UserResponse response) {
        // The waiting dialog from onPreExecute is closed before any other dialog or navigation.
        MainContext.getInstance().getMainActivity().closeWaiting();
        this.cancel(true);
        if( response.getResponseType().equals(UserResponseType.OK) ) {
            // Completeness of the saved profile decides the route: the profile-completion prompt
            // or the home screen.
            if (!UserDataCheck.checkDataCompleted(userProfile)) {
                CustomMessageDialogReturn res = CustomMessageDialog.showDialog(
                        CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(),
                        TranslationUtil.getStringByMessageId(TranslationUtil.getStringByMessageId("compile_profile_title")),
                        TranslationUtil.getStringByMessageId(TranslationUtil.getStringByMessageId("compile_profile")),
                        TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                // Navigation happens only when the dialog returns YES_OR_OK. The return below
                // keeps home from opening in either case.
                if (res == CustomMessageDialogReturn.YES_OR_OK) {
                    MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_home_to_nav_complete_profile);
                }
                return;
            } else {
                // The notification service starts only once the profile is complete.
                MainContext.getInstance().getMainActivity().startBackgroundNotificationService();
            }
            MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_home);
            return;
        }
        CustomMessageDialogReturn res;
        // Each known failure type maps to a fixed message id. Password and save failures use ERROR
        // dialogs, and user-not-found and not-confirmed use INFO dialogs.
        switch (response.getResponseType()) {
            case PASSWORD_NOT_VALID:
                res = CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("user_response_password_not_valid"),  "", TranslationUtil.getStringByMessageId("dialog_option_ok") , 0);
                break;
            case SAVE_USER_ERROR:
                res = CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("save_user_error"),  "", TranslationUtil.getStringByMessageId("dialog_option_ok") , 0);
                break;
            case AUTH_USER_NOTFOUND:
                res = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("application_app_login_error_userNotFound"),  "", TranslationUtil.getStringByMessageId("dialog_option_ok") , 0);
                break;
            case AUTH_USER_NOT_CONFIRMED:
                res = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("user_response_not_confirmed"),  "", TranslationUtil.getStringByMessageId("dialog_option_ok") , 0);
                break;
            case AUTH_PASSWORD_WRONG:
                res = CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("user_response_password_wrong"),  "", TranslationUtil.getStringByMessageId("dialog_option_ok") , 0);
                break;
            default:
                // For any other type, the KCT error code is translated here, and that text is
                // looked up again as a message id for the dialog title.
                String errorCode = TranslationUtil.getStringByMessageId( response.getKctResponse().getErrorCode() );
                res = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId(errorCode),  "", TranslationUtil.getStringByMessageId("dialog_option_ok") , 0);
        }
    }
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // A NullPointerException raised while showing the waiting dialog is printed, and the task
        // still runs without the dialog.
        try {
            MainContext.getInstance().getMainActivity().showWaiting("",
                    TranslationUtil.getStringByMessageId("wait.message"), false, null);
        } catch( NullPointerException e) { e.printStackTrace(); }
    }
}
