package com.dranolix.mobile.hub.service.request;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.request.email.noonic.NoonicResponse;
import com.dranolix.mobile.hub.request.email.noonic.exception.NoonicSendRequestInfoException;
import com.dranolix.mobile.hub.service.Service;

/**
 * Sends the user's details by email request. Each country arrives as a code and a label, either
 * possibly null, and the base implementation merges each pair into one text.
 */
public interface UserRequestService extends Service {

    /**
     * @param userProfile userProfile
     * @param countryCodePlan
     * @param countryLabelPlan
     * @param countryCodeNet
     * @param countryLabelNet
     *
     * @return the result of the operation
     * @throws NoonicSendRequestInfoException exception
     */
    NoonicResponse sendRequestInfo(UserProfileBean userProfile,
                                   String countryCodePlan, String countryLabelPlan,
                                   String countryCodeNet, String countryLabelNet) throws NoonicSendRequestInfoException;
}
