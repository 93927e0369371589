/*
 * Marks the EULA as accepted on each tool model view that the profile tool service returns for a
 * given view, then saves them one by one. doInBackground fetches the list, replaces the public
 * toolModelView with its first entry, and sets the flag on each entry before calling updateTool.
 * It stops at the first response that is not OK and returns the last UserResponse it received.
 * onPostExecute closes the waiting dialog from onPreExecute, returns quietly on OK, and otherwise
 * shows a translated dialog chosen by the response type.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import android.content.Context;
import android.os.AsyncTask;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.List;

public class AcceptEulaToolTask extends AsyncTask<Void, Void, UserResponse> {

    /**
     * Public, and after doInBackground runs it refers to the first fetched view instead of the one
     * passed in.
     */
    public ToolModelView toolModelView;
    private final Context context;

    public AcceptEulaToolTask(Context context, ToolModelView toolModelView) {
        this.context = context;
        this.toolModelView = toolModelView;
    }

    @Override
    public UserResponse doInBackground(Void... voids) {

        // Stays null when the service throws a KctException, because the catch below only prints
        // the exception.
        UserResponse userResponse = null;
        ProfileToolService profileToolService = MainContext.getInstance().getMainServices().getProfileToolService();
        List<ToolModelView> tListToolModelView;

        try {
            tListToolModelView = profileToolService.getToolModelsView(toolModelView);

            // The first entry of the fetched list replaces the field.
            toolModelView = tListToolModelView.get(0);

            // Views are saved in list order. For example, with three views where the second update
            // returns an error, the first is saved, the loop stops at the second, the third is
            // never updated, and the second's response is returned.
            for (int i=0; i<tListToolModelView.size(); i++) {


                // The fetched object is changed in place before it is passed to updateTool.
                tListToolModelView.get(i).getTool().setEula(true);
                userResponse = MainContext.getInstance().getMainServices().getProfileToolService().updateTool(tListToolModelView.get(i));
                if (userResponse.getResponseType() != UserResponseType.OK) {
                    break;
                }
            }


        } catch (KctException e) {
            e.printStackTrace();
        }

        return userResponse;
    }

    @Override
    public void onPostExecute(final UserResponse userResponse) {

        MainContext.getInstance().getMainActivity().closeWaiting();

        cancel(true);

        // An OK response needs no message, and the waiting dialog is already closed above.
        if (userResponse.getResponseType() == UserResponseType.OK) {
            return;
        }

        // Each named failure maps to a fixed translated message id. Password and save failures use
        // the ERROR dialog type, while unconfirmed and unknown users use INFO.
        switch (userResponse.getResponseType()) {
            case SAVE_USER_ERROR:
                CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("save_user_error"), "", TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                return;
            case PASSWORD_NOT_VALID:
                CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("user_response_password_not_valid"), "", TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                return;
            case AUTH_PASSWORD_WRONG:
                CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("user_response_password_wrong"), "", TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                return;
            case AUTH_USER_NOT_CONFIRMED:
                CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("user_response_not_confirmed"), "", TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                return;
            case AUTH_USER_NOTFOUND:
                CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("application_app_login_error_userNotFound"), "", TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                return;
            default:
                // For any other type, the error code of the KCT response is used as a message id,
                // and the text it yields is passed through getStringByMessageId again before
                // display.
                final String errorCode = userResponse.getKctResponse().getErrorCode();
                final String errorDescription = TranslationUtil.getStringByMessageId(errorCode);
                CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId(errorDescription), "", TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                break;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        try {
            // A NullPointerException from the main context or activity chain is caught and
            // printed, so the task still runs without a waiting dialog.
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
