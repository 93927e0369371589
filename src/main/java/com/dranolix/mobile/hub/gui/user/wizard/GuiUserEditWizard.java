/*
 * Drives the five-step profile edit wizard on a ViewPager2. createSpecific initialises the
 * UserEditWizard with the profile and registers the personal data, SMS check, company data,
 * preferences and end steps in step order, then starts on the first. getNext and getPrevious move
 * a current-asset cursor by one step number and skip the SMS step in either direction while mobile
 * validation is off. User data is read through the UserEditWizard, and closeSpecific finishes that
 * wizard before telling the OnWizardFinish listener.
 */
package com.dranolix.mobile.hub.gui.user.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.GuiEditWizardBase;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.OnWizardFinish;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.AutomaticSMSRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.CompanyDataRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.EndUserRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.PersonalDataRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.PreferencesRegistration;
import com.dranolix.mobile.hub.log.KLog;
import com.dranolix.mobile.hub.user.wizard.UserEditWizard;
import com.dranolix.mobile.hub.user.wizard.UserWizard;

public class GuiUserEditWizard extends GuiEditWizardBase implements GuiUserWizard {
    private static final String TAG = "GuiUserEditWizard";

    private UserEditWizard userEditWizard;
    private UserProfileBean userProfileBean;
    private OnCancelPressedListener onCancelPressedListener;
    private OnWizardFinish onWizardFinish;
    /**
     * Starts true, so the SMS verification step is shown until setMobileNumberToBeValidated(false)
     * is called.
     */
    private boolean isMobileNumberToBeValidated = true;

    public GuiUserEditWizard(UserEditWizard userEditWizard, UserProfileBean userProfileBean, ViewPager2 viewPager,
                             OnCancelPressedListener onCancelPressedListener, OnWizardFinish onWizardFinish) {
        super(viewPager);
        this.userEditWizard = userEditWizard;
        this.userProfileBean = userProfileBean;
        this.onCancelPressedListener = onCancelPressedListener;
        this.onWizardFinish = onWizardFinish;
    }

    @Override
    public void closeSpecific() {
        // The edit wizard is finished before the finish listener runs.
        userEditWizard.finish();
        onWizardFinish.onFinish();
    }

    @Override
    public void createSpecific() {
        // init receives the profile before any step exists; later reads go through
        // userEditWizard.getUserProfile(), not through this field.
        userEditWizard.init(userProfileBean);

        addWizardStep(new PersonalDataRegistration(this, UserEditAssetEnum.USER_DATA, onCancelPressedListener));
        addWizardStep(new AutomaticSMSRegistration(this, UserEditAssetEnum.VERIFY_SMS, onCancelPressedListener));
        addWizardStep(new CompanyDataRegistration(this, UserEditAssetEnum.COMPANY_DATA, onCancelPressedListener));
        addWizardStep(new PreferencesRegistration(this, UserEditAssetEnum.PREFERENCES, onCancelPressedListener));
        addWizardStep(new EndUserRegistration(this, UserEditAssetEnum.END_REGISTRATION, onCancelPressedListener));

        // The cursor starts on the first registered step, USER_DATA (step 0).
        setCurrAsset(getWizardList().get(0).getWizardAssetEnum());
    }

    @Override
    public FragmentWizard getNext() {
        MainContext.getInstance()
                .getMainActivity().closeSoftKeyboard();
        KLog.d(getTAG(), "getNext");
        FragmentWizard fragmentWizard = null;
        // With no cursor, as after reset, the cursor is placed on an asset whose step is 0, so
        // advancing then yields step 1.
        if (getCurrentAsset() == null) {
            setCurrAsset(UserRegistrationAssetEnum.CREATE_NEW_ACCOUNT);
            getWizardStep(getCurrentAsset().getStep());
        }
        // When hasNext reports no further step, the current step is returned again and the cursor
        // does not move.
        if (hasNext()) {
            fragmentWizard = getWizardStep(getCurrentAsset().getStep() + 1);
            setCurrAsset(fragmentWizard.getWizardAssetEnum());
        } else {
            fragmentWizard = getWizardStep(getCurrentAsset().getStep());
        }
        // Landing on VERIFY_SMS while validation is off moves one step further: from USER_DATA
        // (0), the result is COMPANY_DATA (2) instead of step 1.
        if ((fragmentWizard != null) && (fragmentWizard.getWizardAssetEnum() == UserEditAssetEnum.VERIFY_SMS) && (!isMobileNumberToBeValidated())) {
            fragmentWizard = getWizardStep(getCurrentAsset().getStep() + 1);
            setCurrAsset(fragmentWizard.getWizardAssetEnum());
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

        // Step 0 has nothing before it, so null is returned and the cursor stays where it is.
        if (getCurrentAsset().getStep() == 0) {
            return null;
        }
        FragmentWizard fragmentWizard = getWizardStep(getCurrentAsset().getStep() - 1);
        // Going back onto the SMS step while validation is off jumps two steps, for example from
        // COMPANY_DATA (2) straight to USER_DATA (0).
        if ((fragmentWizard.getWizardAssetEnum() == UserEditAssetEnum.VERIFY_SMS) && (!isMobileNumberToBeValidated())) {
            fragmentWizard = getWizardStep(getCurrentAsset().getStep() - 2);
        }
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
        return userEditWizard.getUserProfile();
    }

    @Override
    public UserWizard getUserWizard() {
        return userEditWizard;
    }

    @Override
    public boolean isMobileNumberToBeValidated() {
        return isMobileNumberToBeValidated;
    }

    @Override
    public void reset() {
        KLog.d(getTAG(), "reset");
        // Clearing the cursor makes the next getNext start again from a step-0 position.
        setCurrAsset(null);
        userEditWizard.reset();
    }

    @Override
    public void setMobileNumberToBeValidated(boolean isMobileNumberToBeValidated) {
        // The change affects only later getNext and getPrevious calls; the current cursor is left
        // where it is.
        this.isMobileNumberToBeValidated = isMobileNumberToBeValidated;
    }

}
