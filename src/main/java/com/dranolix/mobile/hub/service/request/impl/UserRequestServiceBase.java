/*
 * Builds and sends a request-info message for a user profile through NoonicSendRequestInfo. It
 * uses the request header given at construction and the service type of the concrete subclass. The
 * class keeps no cache or saved data, so both cleanup hooks do nothing. The real work is
 * formatting: the profile state becomes a description plus its code, and each country code and
 * label pair is merged into one string before the static send call.
 */
package com.dranolix.mobile.hub.service.request.impl;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.request.RequestHeader;
import com.dranolix.mobile.hub.request.email.noonic.NoonicResponse;
import com.dranolix.mobile.hub.request.email.noonic.NoonicResponseType;
import com.dranolix.mobile.hub.request.email.noonic.NoonicSendRequestInfo;
import com.dranolix.mobile.hub.request.email.noonic.exception.NoonicSendRequestInfoException;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.request.UserRequestService;
import com.dranolix.mobile.hub.user.UserState;

public abstract class UserRequestServiceBase extends ServiceBase implements UserRequestService {

    /**********************************************************************************************
     ** CONSTANTS
     **********************************************************************************************/
    private static final String TAG = "UserRequestService";

    /**********************************************************************************************
     ** PRIVATE FIELDS
     **********************************************************************************************/

    private RequestHeader header;

    /**********************************************************************************************
     ** CONSTRUCTOR
     **********************************************************************************************/

    public UserRequestServiceBase(Context context, RequestHeader header, boolean isDebugMode) {
        super(context, isDebugMode);
        this.header = header;
    }


    public UserRequestServiceBase(MainContext mainContext, RequestHeader header, boolean isDebugMode) {
        super(mainContext, isDebugMode);
        this.header = header;
    }

    /**********************************************************************************************
     ** BASE OVERRIDE METHODS
     **********************************************************************************************/

    @Override
    public void invalidateCache() {
        // does nothing
    }

    @Override
    public void deleteSavedData() {
        // does nothing
    }

    @Override
    public String getTAG() {
        return TAG;
    }


    /**********************************************************************************************
     ** SERVICE METHODS
     **********************************************************************************************/

    @Override
    public NoonicResponse sendRequestInfo(UserProfileBean userProfile,
                                          String countryCodePlan, String countryLabelPlan,
                                          String countryCodeNet, String countryLabelNet) throws NoonicSendRequestInfoException {

        // A missing profile, user bean or email returns an ERROR response without sending
        // anything.
        if (userProfile == null || userProfile.getUserBean() == null || userProfile.getUserBean().getEmail() == null) {
            return new NoonicResponse(NoonicResponseType.ERROR);
        } else {
            // Example: a state code 2 whose description is D becomes "D (2)".
            String userState = UserState.getDescriptionByCode(userProfile.getState()) + " (" + userProfile.getState() + ")";

            // Example: label "Italy" with code "IT" gives "Italy (code: IT)". A null code gives
            // the label alone, which may itself be null.
            String stringCountryPlan = countryCodePlan == null ? countryLabelPlan :
                    (countryLabelPlan == null ? null : countryLabelPlan + " ") + "(code: " + countryCodePlan + ")";

            // The same rule applies to the net country pair.
            String stringCountryNet = countryCodeNet == null ? countryLabelNet :
                    (countryLabelNet == null ? null : countryLabelNet + " ") + "(code: " + countryCodeNet + ")";
            // getServiceType() comes from the subclass, so REAL and TEST instances pass different
            // types to the sender.
            return NoonicSendRequestInfo.sendRequestInfo(getServiceType(), getHeader(), userProfile.getUserBean().getEmail(),
                    userState, stringCountryPlan, stringCountryNet);
        }

    }

    /**********************************************************************************************
     ** GETTERS
     **********************************************************************************************/

    public RequestHeader getHeader() {
        return header;
    }

}
