/*
 * Declares the registration wizard. Besides the shared user-wizard steps, it adds email
 * validation, sending the signup, resending the confirmation and checking whether the registration
 * was confirmed. sendRegistration may throw KctException and updateUser may throw
 * UserServiceException; the other calls report through their return values.
 */
package com.dranolix.mobile.hub.user.wizard;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.common.RegistrationWizard;
import com.dranolix.mobile.hub.registration.sms.SmsReceiverListener;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;

public interface UserRegistrationWizard extends RegistrationWizard, UserWizard {
    void init();
    void reset();
    void finish();
    UserProfileBean getUserProfile();
    boolean isValidPassword(String password);
    boolean isValidConfirmPassword(String password, String confirmPassword);
    boolean isValidEmail(String email);
    boolean isValidPhoneNumber(String phoneNumber);
    UserResponse sendRegistration() throws KctException;
    UserResponse resendConfirmation();
    /**
     * True once the stored credentials can sign in.
     */
    boolean registrationConfirmed();
    UserResponse updateUser() throws UserServiceException;
    VerifyRegistrationReturn requestMobileNumberValidation(SmsReceiverListener smsReceiverListener);
    VerifyRegistrationReturn validateSmsCode(String smsCode);
    VerifyRegistrationReturn resendMobileNumberValidation();
    boolean isEmailConfirmed();
    boolean isPhoneMobileVerified();
    boolean canResendSms();
    int getResendSmsAttempts();
}
