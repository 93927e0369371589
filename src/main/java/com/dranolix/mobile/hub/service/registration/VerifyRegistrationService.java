package com.dranolix.mobile.hub.service.registration;

import com.dranolix.mobile.hub.service.Service;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

/**
 * In VerifyRegistrationBaseService all three methods share one stored code. sendVerifyCode creates
 * a new one, resendVerifyCode reuses it, and verifyCode checks the inserted value against it.
 */
public interface VerifyRegistrationService extends Service {

    /**
     * send code to registered user
     *
     * @param userMobileTelephoneNumber user mobile telephone number
     * @param countryCodeAlpha2         the country code alpha2
     * @return OK or other error, see VerifyRegistrationReturn
     */
    VerifyRegistrationReturn sendVerifyCode(TelephoneNumberCode userMobileTelephoneNumber, String countryCodeAlpha2);

    /**
     * resend code to registered user
     *
     * @param userMobileTelephoneNumber user mobile telephone number
     * @param countryCodeAlpha2         the country code alpha2
     * @return OK or other error, see VerifyRegistrationReturn
     */
    VerifyRegistrationReturn resendVerifyCode(TelephoneNumberCode userMobileTelephoneNumber, String countryCodeAlpha2);

    /**
     * verify code generated
     *
     * @param codeInserted inserted code
     * @return OK or error, see VerifyRegistrationReturn
     */
    VerifyRegistrationReturn verifyCode(Integer codeInserted);

}
