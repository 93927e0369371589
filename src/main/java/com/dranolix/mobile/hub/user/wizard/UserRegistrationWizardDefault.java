/*
 * Registration wizard that builds a new profile from scratch, sends it to the user service for
 * signup, and later signs in with the same credentials to check that the registration was
 * confirmed. init creates an empty user bean wrapped in a profile and fills it with defaults, so
 * reset discards everything entered. A confirmed sign-in replaces the local profile with the one
 * fetched from the server.
 */
package com.dranolix.mobile.hub.user.wizard;

import android.util.Patterns;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.WhoAmI;
import com.dranolix.mobile.hub.common.WizardType;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;

public class UserRegistrationWizardDefault extends UserBaseWizard implements UserRegistrationWizard {

    private static final String TAG = "UserRegistrationWizard";

    public UserRegistrationWizardDefault(MainContext ctx) {
        super(ctx);
    }

    public String getTag() {
        return TAG;
    }

    public WizardType getWizardType() {
        return WizardType.REGISTRATION;
    }

    public void init() {
        logDebug(TAG, "init");
        // Starts from a user bean with two empty strings and false; the credentials stay empty
        // until set on this bean.
        UserBean userBean = new UserBean("", "", false);
        this.setUserProfileBean(new UserProfileBean(userBean));
        // Must follow setUserProfileBean, since it writes through getUserProfile().
        initializeUserProfile();
        resetSmsResendCount();
    }

    public boolean isValidEmail(String email) {
        // Whitespace-only input is rejected before the pattern check; a null email throws.
        return !email.trim().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isPhoneMobileVerified() {
        return this.getUserProfile().isMobile_verified();
    }

    public boolean registrationConfirmed() {
        logDebug(TAG, "registrationConfirmed:");
        UserService userService = this.getMainContext().getMainServices().getUserService();
        boolean retValue = false;
        // Without a profile and user bean there is nothing to sign in with, so the result stays
        // false.
        if (this.getUserProfile() != null && this.getUserProfile().getUserBean() != null) {
            // Signs in with the stored credentials; only an OK response together with an active
            // login triggers the profile fetch.
            UserResponse ur = userService.signin(this.getUserProfile().getUserBean(), false);
            logDebug(TAG, "registrationConfirmed response :" + ur.toString());
            if ((ur.getResponseType() == UserResponseType.OK) && userService.isLogged()) {
                UserProfileService userProfileService = this.getMainContext().getMainServices().getUserProfileService();
                UserProfileBean userProfileBean = null;
                try {
                    userProfileBean = userProfileService.getUserProfile(this.getUserProfile().getUserBean());
                    this.setUserProfileBean(userProfileBean);
                } catch (UserServiceException e) {
                    // A failed fetch keeps the locally built profile, and the registration still
                    // counts as confirmed below.
                    e.printStackTrace();
                }
            }
            // The result depends only on the sign-in response, not on isLogged or on the fetch.
            retValue = (ur.getResponseType() == UserResponseType.OK);
        }
        return retValue;
    }

    public UserResponse resendConfirmation() {
        logDebug(TAG, "resendConfirmation");
        logDebug(TAG, "resendConfirmation email:" + this.getUserProfile().getUserBean().getEmail());
        UserService userService = this.getMainContext().getMainServices().getUserService();
        UserResponse ur = userService.resendConfirmation(this.getUserProfile().getUserBean());
        logDebug(TAG, "resendConfirmation response :" + ur.toString());
        return ur;
    }

    public UserResponse sendRegistration() throws KctException {
        logDebug(TAG, "sendRegistration:");
        logDebug(TAG, "userBean:" + this.getUserProfile().getUserBean().toString());
        logDebug(TAG, "userProfileBean:" + this.getUserProfile().toString());
        UserService userService = this.getMainContext().getMainServices().getUserService();
        // The whole profile goes to signup, including the placeholder fields set by init.
        UserResponse response = userService.signup(this.getUserProfile());
        logDebug(TAG, "response:" + response.toString());
        return response;
    }

    private void initializeUserProfile() {
        // fill the user profile fields with initial placeholder values
        this.getUserProfile().setName("initial_registration");
        this.getUserProfile().setSurname("initial_registration");
        this.getUserProfile().setCompany("initial_registration");
        this.getUserProfile().setState("Italy");
        this.getUserProfile().setWhoAmI(WhoAmI.OTHER);
        // The language is taken from the app's current language at the moment init runs.
        this.getUserProfile().setLanguage(this.getMainContext().getLanguageContext().getCurrentLanguageId());
    }
}
