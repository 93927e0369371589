/*
 * Holds the shared state and steps of a user wizard, for both registration and edit: the profile
 * being built, the chosen telephone number code, an SMS broadcast receiver and a count of
 * verification SMS sent. Subclasses supply getTag, getWizardType and init. reset and finish both
 * tear down the receiver, and reset then calls the subclass init. Mobile verification runs as
 * requestMobileNumberValidation, optionally resendMobileNumberValidation, then validateSmsCode,
 * and all three share the one counter. Most methods dereference getUserProfile(), so init must set
 * a profile before they are called, and finish clears it again.
 */
package com.dranolix.mobile.hub.user.wizard;

import android.content.IntentFilter;
import android.util.Patterns;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.common.WizardType;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.log.LogableBase;
import com.dranolix.mobile.hub.registration.sms.SmsBroadcastReceiver;
import com.dranolix.mobile.hub.registration.sms.SmsReceiverListener;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationService;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

public abstract class UserBaseWizard extends LogableBase implements UserWizard {
    /**
     * Upper bound that canResendSms and getResendSmsAttempts compare the count of successful sends
     * against.
     */
    public static final int MAX_SMS_RESEND_COUNT = 5;
    private MainContext mainContext;
    private TelephoneNumberCode telephoneNumberCode;
    private UserProfileBean userProfile;
    /**
     * Receiver currently registered with the main activity, or null; every path that replaces or
     * drops it unregisters the old one first.
     */
    private SmsBroadcastReceiver smsBroadcastReceiver;
    /**
     * Counts only sends that returned OK; init, finish and a matching code set it back to zero.
     */
    private int smsResendCount = 0;

    public UserBaseWizard(MainContext ctx) {
        this.mainContext = ctx;
    }

    public abstract String getTag();

    // common wizard methods

    public void reset() {
        logDebug(getTag(), "reset");
        // Unregistering before nulling keeps the activity from holding a receiver this wizard can
        // no longer reach; init() is the subclass version, so what survives a reset depends on it.
        if (smsBroadcastReceiver != null) unregisterSmsReceiver(smsBroadcastReceiver);
        smsBroadcastReceiver = null;
        this.init();
    }

    public void finish() {
        logDebug(getTag(), "finish");
        // After this the profile is null, so the profile-reading methods throw until init runs
        // again.
        userProfile = null;
        if (smsBroadcastReceiver != null) unregisterSmsReceiver(smsBroadcastReceiver);
        smsBroadcastReceiver = null;
        resetSmsResendCount();
        // Flags the shared context so other screens know user data may have changed.
        mainContext.setUserDataChanged(true);
    }

    public boolean isDebugMode() {
        return mainContext.isDebug();
    }

    // user wizard methods

    public boolean isEditWizard() {
        return getWizardType() == WizardType.EDIT;
    }

    public boolean isRegistrationWizard() {
        return getWizardType() == WizardType.REGISTRATION;
    }

    public void setTelephoneNumberCode(TelephoneNumberCode telephoneNumbCode) {
        this.telephoneNumberCode = telephoneNumbCode;
    }

    public TelephoneNumberCode getTelephoneNumberCode() {
        return this.telephoneNumberCode;
    }

    public void setUserProfileBean(UserProfileBean userProfile) {
        this.userProfile = userProfile;
    }

    public UserProfileBean getUserProfile() {
        return this.userProfile;
    }

    public boolean isEmailConfirmed() {
        UserService userService = mainContext.getMainServices().getUserService();
        // Both the profile's confirmation time and an active login are needed; a confirmed address
        // with no session reads as unconfirmed.
        return (getUserProfile().getConfirmedAt() != null && userService.isLogged());
    }

    public boolean isValidPassword(String password) {
        // Checks length only: "abcdefg" (7 chars) fails and "abcdefgh" (8) passes; a null password
        // throws.
        return password.length() >= 8;
    }

    public boolean isValidConfirmPassword(String password, String confirmPassword) {
        return password.equals(confirmPassword);
    }

    public boolean isValidPhoneNumber(String phoneNumber) {
        // The trim check rejects whitespace-only input; the pattern then runs on the untrimmed
        // string.
        return !phoneNumber.trim().isEmpty() && Patterns.PHONE.matcher(phoneNumber).matches();
    }

    public boolean isPhoneMobileVerified() {
        return this.getUserProfile().isMobile_verified();
    }

    // sms operations

    private Integer parseSmsText(String text) {
        // Any text Integer.parseInt rejects, including null, letters or surrounding spaces, leaves
        // the code at 0, which validateSmsCode still passes on to verifyCode.
        Integer code = 0;
        try {
            code = Integer.parseInt(text);
        } catch (NumberFormatException e) {
        }
        return code;
    }

    private void registerSmsReceiver(SmsBroadcastReceiver smsBroadcastReceiver) {
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        mainContext.getMainActivity().registerReceiver(smsBroadcastReceiver, filter);
    }

    private void unregisterSmsReceiver(SmsBroadcastReceiver smsBroadcastReceiver) {
        mainContext.getMainActivity().unregisterReceiver(smsBroadcastReceiver);
    }

    public void resetSmsResendCount() {
        this.smsResendCount = 0;
    }

    private int increaseSmsResendCount() {
        return ++this.smsResendCount;
    }

    public boolean canResendSms() {
        // True while the count is at most MAX_SMS_RESEND_COUNT; e.g. after three OK sends the
        // count is 3, this returns true and getResendSmsAttempts returns 2.
        return (this.smsResendCount <= MAX_SMS_RESEND_COUNT);
    }

    public int getResendSmsAttempts() {
        return MAX_SMS_RESEND_COUNT - smsResendCount;
    }

    public VerifyRegistrationReturn requestMobileNumberValidation(SmsReceiverListener smsReceiverListener) {
        VerifyRegistrationReturn verifyReturn;
        if (canResendSms()) {
            // Any earlier receiver is unregistered first, so at most one is registered. The new
            // one is registered before the code is sent so it is already listening when the SMS
            // arrives, and it stays registered even if the send fails.
            if (smsBroadcastReceiver != null) unregisterSmsReceiver(smsBroadcastReceiver);
            smsBroadcastReceiver = new SmsBroadcastReceiver(smsReceiverListener);
            registerSmsReceiver(smsBroadcastReceiver);
            VerifyRegistrationService verifyRegistrationService = mainContext.getMainServices().getVerifyRegistrationService();
            String phoneNumber = getUserProfile().getPhoneMobile();
            verifyReturn = verifyRegistrationService.sendVerifyCode(getTelephoneNumberCode(), phoneNumber);
            // Failed sends do not use up an attempt.
            if (verifyReturn == VerifyRegistrationReturn.OK) {
                increaseSmsResendCount();
            }
        } else {
            verifyReturn = VerifyRegistrationReturn.MAX_SMS_RESEND_ERROR;
        }
        return verifyReturn;
    }

    public VerifyRegistrationReturn resendMobileNumberValidation() {
        VerifyRegistrationReturn verifyReturn;
        if (canResendSms()) {
            VerifyRegistrationService verifyRegistrationService = mainContext.getMainServices().getVerifyRegistrationService();
            String phoneNumber = getUserProfile().getPhoneMobile();
            // Unlike the first request, this creates no receiver; the one from
            // requestMobileNumberValidation keeps listening, and both methods share the counter.
            verifyReturn = verifyRegistrationService.resendVerifyCode(getTelephoneNumberCode(), phoneNumber);
            if (verifyReturn == VerifyRegistrationReturn.OK) {
                increaseSmsResendCount();
            }
        } else {
            verifyReturn = VerifyRegistrationReturn.MAX_SMS_RESEND_ERROR;
        }
        return verifyReturn;
    }

    public VerifyRegistrationReturn validateSmsCode(String smsText) {
        logDebug(getTag(), "validateSms: [" + smsText + "]");
        VerifyRegistrationService verifyRegistrationService = mainContext.getMainServices().getVerifyRegistrationService();
        Integer smsCode = this.parseSmsText(smsText);
        logDebug(getTag(), "validateSms code: [" + smsCode + "]");
        VerifyRegistrationReturn verifyReturn = verifyRegistrationService.verifyCode(smsCode);
        logDebug(getTag(), "validateSms response: " + verifyReturn.getDescription());

        // The flag is overwritten on every attempt, so a wrong code clears an earlier
        // verification.
        this.getUserProfile().setMobile_verified(verifyReturn == VerifyRegistrationReturn.CODE_MATCH);
        if (verifyReturn == VerifyRegistrationReturn.CODE_MATCH) {
            // A match restores the full allowance for any later verification.
            resetSmsResendCount();
        }
        return verifyReturn;
    }

    public MainContext getMainContext() {
        return mainContext;
    }

    @Override
    public UserResponse updateUser() throws UserServiceException {
        UserProfileService userProfileService = mainContext.getMainServices().getUserProfileService();
        // A UserServiceException propagates before the profile is replaced; on success the wizard
        // holds the bean the service returned, not the one it sent.
        UserProfileBean resultBean = userProfileService.editProfile(this.getUserProfile());
        this.setUserProfileBean(resultBean);
        return new UserResponse(UserResponseType.OK);
    }
}
