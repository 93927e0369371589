/*
 * Drives the seven-step sign-up wizard on a ViewPager2. createSpecific initialises the
 * UserRegistrationWizard and records the start of sign-up. It then registers the account creation,
 * personal data, mail check, SMS check, company data, preferences and end steps in step order.
 * getNext and getPrevious move a current-asset cursor strictly one step at a time, and mobile
 * validation is reported off and cannot be switched on. User data is read through the registration
 * wizard, and closeSpecific notifies the OnWizardFinish listener before finishing that wizard.
 */
package com.dranolix.mobile.hub.gui.user.wizard;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.GuiRegistrationWizardBase;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.OnWizardFinish;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.AutomaticSMSRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.CompanyDataRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.EndUserRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.NewAccountRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.PersonalDataRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.PreferencesRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.VerifyMailRegistration;
import com.dranolix.mobile.hub.log.KLog;
import com.dranolix.mobile.hub.user.wizard.UserRegistrationWizard;
import com.dranolix.mobile.hub.user.wizard.UserWizard;

public class GuiUserRegistrationWizard extends GuiRegistrationWizardBase implements GuiUserWizard {
    private static final String TAG = "GuiUserRegistrationWizard";

    private OnCancelPressedListener onCancelPressedListener;
    private OnWizardFinish onWizardFinish;

    /**
     * Holds the sign-up data; getUser, getUserProfile and getUserWizard all read from it.
     */
    private UserRegistrationWizard registrationWizard;

    public UserRegistrationWizard getRegistrationWizard () {
        return registrationWizard;
    }

    public GuiUserRegistrationWizard(UserRegistrationWizard registrationWizard, ViewPager2 viewPager,
                                     OnCancelPressedListener onCancelPressedListener, OnWizardFinish onWizardFinish) {
        super(viewPager);
        this.registrationWizard = registrationWizard;
        this.onCancelPressedListener = onCancelPressedListener;
        this.onWizardFinish = onWizardFinish;
    }

    @Override
    public void closeSpecific() {
        // The listener runs first and the wizard is finished afterwards, which is the reverse of
        // the edit wizard's order.
        onWizardFinish.onFinish();
        registrationWizard.finish();
    }

    @Override
    public void createSpecific() {
        registrationWizard.init();

        // The analytics and log-report calls are skipped when no MainContext instance exists, but
        // the step registration below still runs.
        MainContext mainContext = MainContext.getInstance();
        if (null != mainContext) {
            // Logs the standard Firebase sign-up event with an empty parameter bundle, then tells
            // the log report service that a registration has started.
            mainContext.getFirebaseAnalyticsInstance().logEvent(FirebaseAnalytics.Event.SIGN_UP, new Bundle());
            mainContext.getMainServices().getLogReportService().startUserRegistration();
        }

        addWizardStep(new NewAccountRegistration(this, UserRegistrationAssetEnum.CREATE_NEW_ACCOUNT, onCancelPressedListener));
        // The constructor receives this wizard, the USER_DATA asset and the cancel listener, and
        // the same three values are also set through setters before the step is registered.
        PersonalDataRegistration personalDataRegistration = new PersonalDataRegistration(this, UserRegistrationAssetEnum.USER_DATA, onCancelPressedListener);
        personalDataRegistration.setGuiWizard(this);
        personalDataRegistration.setWizardAssetEnum(UserRegistrationAssetEnum.USER_DATA);
        personalDataRegistration.setOnCancelPressedListener(onCancelPressedListener);
        addWizardStep(personalDataRegistration);
        addWizardStep(new VerifyMailRegistration(this, UserRegistrationAssetEnum.VERIFY_MAIL, onCancelPressedListener));
        addWizardStep(new AutomaticSMSRegistration(this, UserRegistrationAssetEnum.VERIFY_SMS, onCancelPressedListener));
        addWizardStep(new CompanyDataRegistration(this, UserRegistrationAssetEnum.COMPANY_DATA, onCancelPressedListener));
        addWizardStep(new PreferencesRegistration(this, UserRegistrationAssetEnum.PREFERENCES, onCancelPressedListener));
        addWizardStep(new EndUserRegistration(this, UserRegistrationAssetEnum.END_REGISTRATION, onCancelPressedListener));

        // The cursor starts on CREATE_NEW_ACCOUNT (step 0).
        setCurrAsset(getWizardList().get(0).getWizardAssetEnum());
    }

    @Override
    public FragmentWizard getNext() {
        MainContext.getInstance()
                .getMainActivity().closeSoftKeyboard();
        KLog.d(getTAG(), "getNext");
        FragmentWizard fragmentWizard = null;
        // After reset the cursor is null, so it is put on CREATE_NEW_ACCOUNT and then advanced,
        // and the first getNext returns USER_DATA (step 1).
        if (getCurrentAsset() == null) {
            setCurrAsset(UserRegistrationAssetEnum.CREATE_NEW_ACCOUNT);
            getWizardStep(getCurrentAsset().getStep());
        }
        // No step is skipped here, so VERIFY_MAIL (2) and VERIFY_SMS (3) are each reached in turn;
        // when hasNext reports no further step, the current step is returned again.
        if (hasNext()) {
            fragmentWizard = getWizardStep(getCurrentAsset().getStep() + 1);
            setCurrAsset(fragmentWizard.getWizardAssetEnum());
        } else {
            fragmentWizard = getWizardStep(getCurrentAsset().getStep());
        }
        KLog.d(getTAG(), fragmentWizard == null ? "getNext: null" : "getNext: " + fragmentWizard.getWizardAssetEnum().toString());

        return fragmentWizard;
    }

    @Override
    public FragmentWizard getPrevious() {
        MainContext.getInstance()
                .getMainActivity().closeSoftKeyboard();
        KLog.d(getTAG(), "getPrevious");
        if (getCurrentAsset() == null) {
            return null;
        }

        // Step 0 has no step before it, so null is returned and the cursor is unchanged.
        if (getCurrentAsset().getStep() == 0) {
            return null;
        }
        FragmentWizard fragmentWizard = getWizardStep(getCurrentAsset().getStep() - 1);
        setCurrAsset(fragmentWizard.getWizardAssetEnum());

        KLog.d(getTAG(), "getPrevious: " + fragmentWizard.getWizardAssetEnum().toString());
        return fragmentWizard;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public UserBean getUser() {
        return getUserProfile().getUserBean();
    }

    @Override
    public UserProfileBean getUserProfile() {
        return registrationWizard.getUserProfile();
    }

    @Override
    public UserWizard getUserWizard() {
        return registrationWizard;
    }

    @Override
    public boolean isMobileNumberToBeValidated() {
        // Always false for sign-up; this class's navigation does not consult the value.
        return false;
    }

    @Override
    public void reset() {
        KLog.d(getTAG(), "reset");
        setCurrAsset(null);
        registrationWizard.reset();
    }

    @Override
    public void setMobileNumberToBeValidated(boolean isMobileNumberToBeValidated) {

    }


}
