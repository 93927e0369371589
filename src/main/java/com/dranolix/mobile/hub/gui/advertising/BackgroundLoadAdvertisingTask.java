/*
 * Fetches an advertisement for the current user off the UI thread and, when one is found, shows it
 * as an image dialog that can trigger an info request. doInBackground gathers the tool model
 * views, the current user and that user's profile, then asks the advertising service for a
 * resource URL. onPostExecute filters that URL and builds the dialog. The profile loaded in the
 * background is kept in a field and read later by the dialog's click handler, which starts a
 * BackgroundAdvertisingSendRequestTask.
 */
package com.dranolix.mobile.hub.gui.advertising;

import android.content.DialogInterface;
import android.view.Gravity;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.advertising.AdvertisingUtil;
import com.dranolix.mobile.hub.advertising.exception.AdvertisingException;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.log.KLog;
import com.dranolix.mobile.hub.service.advertising.AdvertisingService;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;

import java.util.List;

public class BackgroundLoadAdvertisingTask extends BackgroundAsyncTask<Void, Void, String> {

    /**
     * Holds the latest request task started from the dialog, so a repeated click can cancel the
     * previous one.
     */
    private BackgroundAdvertisingSendRequestTask backgroundAdvertisingSendRequestTask;
    
    private UserBean userBean;
    /**
     * Written in doInBackground and read only by the click handler, which is created in
     * onPostExecute and therefore runs after the background step.
     */
    private UserProfileBean userProfileBean;

    //------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------
    public BackgroundLoadAdvertisingTask(final MainContext mainContext) {
        super(mainContext);
    }
    
    @Override
    public String getTAG(){
        return "BackgroundLoadAdvertising";
    }

    /**
	 * Load advertising
	 */
	@Override
	public String doInBackground(Void... params) {
        
        AdvertisingService advertisingService = getMainServices().getAdvertisingService();
        UserService userService = getMainServices().getUserService();
        UserProfileService userProfileService = getMainServices().getUserProfileService();
        ProfileToolService profileToolService = getMainServices().getProfileToolService();

        String advertisingUrl = null;
        
        try {
            // the calls below may throw KctException without declaring it
            if (false) {
                throw (KctException) null;
            }
            List<ToolModelView> toolModelViewList = profileToolService.getToolModelsView();
            
            // The user is fetched before the profile because the profile lookup takes that user as
            // its argument.
            userBean = userService.getCurrentUser();
            userProfileBean = userProfileService.getUserProfile(userBean);
            
            advertisingUrl = advertisingService.getAdvertisingResource(userProfileBean, toolModelViewList);
        } catch (UserServiceException | KctException | AdvertisingException ex) {
            // The URL is assigned only on success, so any of these failures leaves it null and
            // onPostExecute logs and shows nothing.
            ex.printStackTrace();
        }
        
        return advertisingUrl;
	}
	
	@Override
	public void onCancelled() {
		super.onCancelled();
	}
	
	/**
	 * Show the advertising dialog
	 */
	@Override
	public void onPostExecute(final String advertisingUrl) {
		super.onPostExecute(advertisingUrl);

        // The check accepts "png" anywhere in the URL, not only as the extension. For example,
        // "promo_request.png" passes, while a URL with no "png" anywhere in it, such as one ending
        // in ".jpg", is dropped.
        if (advertisingUrl == null || advertisingUrl.lastIndexOf("png") == -1) {
            KLog.d(this.getTAG(), "BackgroundLoadAdvertising no url");
            return;
        }
        
        KLog.d(this.getTAG(), "BackgroundLoadAdvertising url: " + advertisingUrl);
        
        String modelName = AdvertisingUtil.getModelFromLink(advertisingUrl);
        
        // A URL without "_request" still shows the image, but a click on it does nothing in this
        // handler.
        final boolean isInfoRequest = advertisingUrl.contains("_request");
        
        AdvertisingDialogOnClickListener advertisingDialogOnClickListener = new AdvertisingDialogOnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                
                if (isInfoRequest) {
                    KLog.d(getTAG(), "Send info request");
                    // Any task from an earlier click is cancelled before a new one is created and
                    // started, so only the latest click's request is tracked.
                    if (backgroundAdvertisingSendRequestTask != null) {
                        backgroundAdvertisingSendRequestTask.cancel(true);
                    }
                    // The value AdvertisingUtil.getModelFromLink takes from the URL becomes the
                    // tool model code; if it is null or empty, the send task skips the request and
                    // only logs.
                    backgroundAdvertisingSendRequestTask = new BackgroundAdvertisingSendRequestTask(getMainContext(), userProfileBean, modelName);
                    backgroundAdvertisingSendRequestTask.execute();
                }
            }
        };
        
        CustomMessageDialog.showImageAdvertisingDialog(getMainContext().getMainActivity(), advertisingDialogOnClickListener, "", advertisingUrl, Gravity.BOTTOM);
	}
}
