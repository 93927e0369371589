/*
 * Declares what an edit wizard offers: starting from an existing profile, checking input,
 * verifying the mobile number by SMS and saving changes with updateUser. It repeats several
 * UserWizard methods and adds an init that takes the profile to edit, plus getResendSmsAttempts.
 */
package com.dranolix.mobile.hub.user.wizard;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.common.EditWizard;
import com.dranolix.mobile.hub.registration.sms.SmsReceiverListener;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;

public interface UserEditWizard extends UserWizard, EditWizard {
    UserProfileBean getUserProfile();
    /**
     * Takes the profile to edit; UserEditWizardDefault stores this reference without copying it.
     */
    void init(UserProfileBean userProfileBean);
    void reset();
    void finish();
    UserResponse updateUser() throws UserServiceException;
    boolean isEmailConfirmed();
    VerifyRegistrationReturn requestMobileNumberValidation(SmsReceiverListener smsReceiverListener);
    VerifyRegistrationReturn resendMobileNumberValidation();
    VerifyRegistrationReturn validateSmsCode(String smsCode);
    boolean isValidPassword(String password);
    boolean isValidConfirmPassword(String password, String confirmPassword);
    boolean isValidPhoneNumber(String phoneNumber);
    boolean isPhoneMobileVerified();
    boolean canResendSms();
    int getResendSmsAttempts();
}
