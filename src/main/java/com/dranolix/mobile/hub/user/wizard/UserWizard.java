/*
 * Declares the contract shared by registration and edit wizards: lifecycle (init, reset, finish),
 * input checks, the mobile-number SMS verification steps and saving the profile with updateUser.
 * UserBaseWizard implements it for both kinds; isEditWizard and isRegistrationWizard let callers
 * branch on the kind without casting.
 */
package com.dranolix.mobile.hub.user.wizard;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.common.CommonWizard;
import com.dranolix.mobile.hub.registration.sms.SmsReceiverListener;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

public interface UserWizard extends CommonWizard {
    boolean isEditWizard();
    boolean isRegistrationWizard();
    void init();
    void reset();
    void finish();
    void setTelephoneNumberCode(TelephoneNumberCode telephoneNumbCode);
    UserProfileBean getUserProfile();
    boolean isEmailConfirmed();
    boolean isValidPassword(String password);
    boolean isValidConfirmPassword(String password, String confirmPassword);
    boolean isValidPhoneNumber(String phoneNumber);
    boolean isPhoneMobileVerified();
    /**
     * In UserBaseWizard only this call registers the SMS listener; resendMobileNumberValidation
     * reuses it.
     */
    VerifyRegistrationReturn requestMobileNumberValidation(SmsReceiverListener smsReceiverListener);
    VerifyRegistrationReturn validateSmsCode(String smsCode);
    VerifyRegistrationReturn resendMobileNumberValidation();
    boolean canResendSms();
    UserResponse updateUser() throws UserServiceException;
}
