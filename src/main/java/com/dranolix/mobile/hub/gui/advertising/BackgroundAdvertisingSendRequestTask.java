/*
 * Sends a user info request for one tool model off the UI thread and reports the outcome in a
 * dialog. onPreExecute shows a waiting indicator. doInBackground looks up the model's name and
 * submits the request through the user request service. onPostExecute closes the indicator and
 * then shows a success dialog, shows an error dialog or only logs, depending on the response. The
 * profile and model code given to the constructor are the only inputs.
 */
package com.dranolix.mobile.hub.gui.advertising;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.log.KLog;
import com.dranolix.mobile.hub.request.email.noonic.NoonicResponse;
import com.dranolix.mobile.hub.request.email.noonic.NoonicResponseType;
import com.dranolix.mobile.hub.request.email.noonic.exception.NoonicSendRequestInfoException;
import com.dranolix.mobile.hub.service.request.UserRequestService;
import com.dranolix.mobile.hub.service.toolmodel.ToolModelService;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class BackgroundAdvertisingSendRequestTask extends BackgroundAsyncTask<Void, Void, NoonicResponse> {
	/**
	 * Passed unchanged to the request service as the profile the request is sent for.
	 */
	private UserProfileBean userProfileBean;
	private String toolModelCode;
	
	public BackgroundAdvertisingSendRequestTask(final MainContext mainContext, UserProfileBean userProfileBean, final String toolModelCode) {
		super(mainContext);
        
        this.userProfileBean = userProfileBean;
        this.toolModelCode = toolModelCode;
	}
	
	@Override
	public String getTAG(){
		return "BackgroundAdvertisingSendRequestTask";
	}
	
	@Override
	public void onPreExecute() {
		showWaiting("", TranslationUtil.getStringByMessageId("wait_message"), false, null);
	}
	
	@Override
	public NoonicResponse doInBackground(final Void... args) {
		
		// An empty code counts as a missing one, so onPostExecute receives null and only logs.
		if (toolModelCode != null && !toolModelCode.isEmpty()) {
            
        String toolModelName = "";
        ToolModelService toolModelService = getMainServices().getToolModelService();
        // A failed name lookup does not stop the request: the name stays empty and the request is
        // still sent with the code alone.
        try {
            toolModelName = toolModelService.getToolModel(toolModelCode).getName();
        }
        catch (KctException e) {
            e.printStackTrace();
        }
        
        // Invio la richiesta utente
        UserRequestService requestService = getMainServices().getUserRequestService();
        NoonicResponse noonicResponse = null;
        try {
            noonicResponse = requestService.sendRequestInfo(userProfileBean, toolModelCode, toolModelName, null, null);
        } catch (NoonicSendRequestInfoException e) {
            e.printStackTrace();
            // The exception carries the service's response, so a failed send still reaches
            // onPostExecute and can show the error dialog; if that carried response is null, the
            // logging branch is taken instead.
            noonicResponse = e.getNoonincResponse();
        }
        
        return noonicResponse;
        
		}
		else {
			return null;
		}
	}
	
	@Override
	public void onCancelled() {
		super.onCancelled();
	}
	
	@Override
	public void onPostExecute(final NoonicResponse noonicResponse) {
		super.onPostExecute(noonicResponse);
        
        // Closed before any dialog opens, on all three branches below, including the null one.
        closeWaiting();
        
        // Only SEND_RESPONSE_OK counts as success; every other non-null type, including one
        // recovered from the exception, leads to the error dialog.
        if (noonicResponse != null && noonicResponse.getResponseType() == NoonicResponseType.SEND_RESPONSE_OK) {
            CustomMessageDialog.showDialog(CustomMessageDialogType.OK,
                                           MainContext.getInstance().getMainActivity(),
                                           "",
                                           MainContext.getInstance().getResources().getString(R.string.user_request_success),
                                           TranslationUtil.getStringByMessageId("dialog_option_ok"),
                                           0);
        } else if (noonicResponse == null ){
            // Null arrives here both when the code was missing and when a failed send carried no
            // response; in either case no dialog is shown.
            KLog.d(getTAG(), "Non ho un codice di un tool model per inviare la richiesta");
        } else {
            CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR,
                                           MainContext.getInstance().getMainActivity(),
                                           "",
                                           MainContext.getInstance().getResources().getString(R.string.user_request_error),
                                           TranslationUtil.getStringByMessageId("dialog_option_ok"),
                                           0);
        }
	}
}
