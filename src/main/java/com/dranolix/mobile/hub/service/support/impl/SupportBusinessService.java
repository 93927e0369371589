/*
 * Support service that resolves the support phone number once, in init. It reads the current
 * user's profile language, asks the util-URL service for the matching support entry, and stores
 * that entry's URL string. The number stays null until init succeeds, and also when the lookup
 * returns null or throws UserServiceException. Cache invalidation goes to the connector's chat
 * context.
 */
package com.dranolix.mobile.hub.service.support.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.support.SupportService;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;

public class SupportBusinessService extends ServiceBase implements SupportService {

    private KctConnector kctConnector;
    public String TAG = "SupportBusinessService";
    /**
     * Written only by init and returned as-is by getSupportPhoneNumber.
     */
    private String supportPhoneNumber;

    public SupportBusinessService(MainContext mainContext, KctConnector kctConnector, boolean doInit) {
        super(mainContext, doInit);
        this.kctConnector = kctConnector;
    }

    @Override
    public void deleteSavedData() {
        // No saved data
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public void invalidateCache() {
        kctConnector.getChatContext().invalidateCache();
    }

    @Override
    public void init(boolean doInitMobileConnector) {
        try {
            UserService userService = mainContext.getMainServices().getUserService();
            UserProfileService userProfileService = mainContext.getMainServices().getUserProfileService();
            UtilUrl utilUrl = mainContext.getMainServices().getUtilUrlsService()
                    .getSupportPhone(userProfileService.getUserProfile(userService.getCurrentUser()).getLanguage());
            // A null entry leaves any number stored by an earlier init in place.
            if (utilUrl != null) supportPhoneNumber = utilUrl.getUrl();
        } catch (UserServiceException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getTAG() {
        return this.TAG;
    }

    @Override
    public String getSupportPhoneNumber() {
        return supportPhoneNumber;
    }
}
