/*
 * Sends an information request about a tool feature on behalf of the current user and tells the
 * user how it went. onPreExecute shows a wait dialog. doInBackground loads the current user and
 * their profile, looks up the Feature through FeatureService when only a FeatureCode was given,
 * and calls UserRequestService.sendRequestInfo. onPostExecute closes the wait dialog and shows a
 * success dialog only for SEND_RESPONSE_OK, and an error dialog otherwise. Each of the four caught
 * exception types becomes an ERROR response, so those failures lead to the error dialog.
 */
package com.dranolix.mobile.hub.gui.request;

import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureCode;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.request.email.noonic.NoonicResponse;
import com.dranolix.mobile.hub.request.email.noonic.NoonicResponseType;
import com.dranolix.mobile.hub.request.email.noonic.exception.NoonicSendRequestInfoException;
import com.dranolix.mobile.hub.service.feature.FeatureService;
import com.dranolix.mobile.hub.service.request.UserRequestService;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class BackgroundSendRequestKL4_0Task extends BackgroundAsyncTask<Void, Void, NoonicResponse> {

    private ToolModelView toolModelView;
    private FeatureCode featureCode;
    /**
     * This is null when the task is built from a FeatureCode, and doInBackground resolves it
     * before sending.
     */
    private Feature feature;

    private static final String TAG = "BackgroundSendRequestKL4_0Task";

    /**
     * Reads the code from the given feature at once, so feature must not be null here.
     */
    public BackgroundSendRequestKL4_0Task(MainContext mainContext, ToolModelView toolModelView, Feature feature) {

        super(mainContext);
        this.feature = feature;
        this.featureCode = feature.getFeatureCode();
        this.toolModelView = toolModelView;
    }
    /**
     * Leaves feature null, so the lookup by code runs later on the background thread rather than
     * on the caller's thread.
     */
    public BackgroundSendRequestKL4_0Task(MainContext mainContext, ToolModelView toolModelView, FeatureCode featureCode) {

        super(mainContext);
        this.toolModelView = toolModelView;
        this.featureCode = featureCode;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onPreExecute(){
        showWaiting("", TranslationUtil.getStringByMessageId("wait_message"), false, null);
    }

    @Override
    public NoonicResponse doInBackground(Void... params){

        UserService userService = getMainServices().getUserService();
        UserProfileService userProfileService = getMainServices().getUserProfileService();
        UserRequestService userRequestService = getMainServices().getUserRequestService();

        UserBean currentUser = null;
        UserProfileBean userProfile = null;
        NoonicResponse response = null;

        try {
            currentUser = userService.getCurrentUser();
            userProfile = userProfileService.getUserProfile(currentUser);

            if(feature == null) {
                FeatureService featureService = getMainServices().getFeatureService();
                // The filter uses both the code and the group code taken from that same code,
                // which identifies one feature for this tool.
                FeatureFilter filter = new FeatureFilter();
                filter.setFeatureCode(this.featureCode);
                filter.setFeatureGroupCode(this.featureCode.getFeatureGroupCode());
                this.feature = featureService.getFeature(this.toolModelView, filter);
            }

            // Sends the tool model code and the tool name together with the feature code and the
            // feature name taken from the resolved Feature.
            response = userRequestService.sendRequestInfo(userProfile, this.toolModelView.getToolModel().getCode(), this.toolModelView.getName(), this.feature.getCode(), this.feature.getName());

        } catch (UserServiceException | NoonicSendRequestInfoException | KctUserException | KctFeatureException e) {
            e.printStackTrace();
            // Turns the caught failures into an ERROR response, so onPostExecute gets a result to
            // branch on instead of a silent null.
            response = new NoonicResponse(NoonicResponseType.ERROR);

        }
        return response;
    }



    @Override
    public void onPostExecute(NoonicResponse result) {
        closeWaiting();
        // A null result, or any response type other than SEND_RESPONSE_OK, leads to the error
        // branch. Both dialogs use an empty title.
        if(result != null && result.getResponseType() == NoonicResponseType.SEND_RESPONSE_OK){
            String title = "";
            String message = MainContext.getInstance().getResources().getString(R.string.user_request_success);

            CustomMessageDialog.showDialog(CustomMessageDialogType.OK, MainContext.getInstance().getMainActivity(), title, message, TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
        }
        else {
            String title = "";
            String message = MainContext.getInstance().getResources().getString(R.string.user_request_error);

            CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getMainActivity(), title, message, TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);

        }

    }
}
