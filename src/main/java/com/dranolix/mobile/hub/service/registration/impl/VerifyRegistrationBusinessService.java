/*
 * Real variant of the verification flow. The stored code from the base class is sent through the
 * SMS verify context, whose result is returned unchanged, and the service reports itself as REAL.
 * The factory also returns this class for the TEST type.
 */
package com.dranolix.mobile.hub.service.registration.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

public class VerifyRegistrationBusinessService extends VerifyRegistrationBaseService {


    /**********************************************************************************************
     ** CONSTRUCTOR
     *********************************************************************************************/

    public VerifyRegistrationBusinessService(MainContext mainContext, boolean isDebugMode) {
        super(mainContext, isDebugMode);
    }


    /**********************************************************************************************
     ** SERVICE METHODS
     *********************************************************************************************/

    @Override
    public VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode userMobileTelephoneNumber, String countryNamePhoneBookId, Integer codeGenerated) {
        // The country argument that arrives here is the countryCodeAlpha2 value given to
        // sendVerifyCode or resendVerifyCode, despite the parameter name.
        return smsVerifyContext.sendVerifyCodeSpecific(userMobileTelephoneNumber, countryNamePhoneBookId, codeGenerated);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }
}
