/*
 * Mock variant of the verification flow that sends no message: it logs the stored code and always
 * answers OK. Checking still goes through the base class's verifyCode and the SMS verify context,
 * so the generated code can still be matched.
 */
package com.dranolix.mobile.hub.service.registration.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

public class VerifyRegistrationMockService extends VerifyRegistrationBaseService {

    /**********************************************************************************************
     ** CONSTRUCTOR
     *********************************************************************************************/



    public VerifyRegistrationMockService(MainContext mainContext, boolean isDebugMode) {
        super(mainContext, isDebugMode);
    }

    /**********************************************************************************************
     ** SERVICE METHODS
     *********************************************************************************************/

    @Override
    public VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode userMobileTelephoneNumber, String countryNamePhoneBookId, Integer codeGenerated) {
        // Logs getCodeGenerated() rather than the parameter; when called from the base class both
        // hold the same value.
        logDebug(getTAG(), new StringBuilder("random: ").append(getCodeGenerated()).toString());
        return VerifyRegistrationReturn.OK;
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.MOCK;
    }
}
