/*
 * Runs the tool-registration wizard's page order on top of a base class that holds the step
 * fragments and the current asset. createSpecific initializes the ToolRegistrationWizard, logs the
 * start of a registration for its user profile, and adds five step fragments. getNext and
 * getPrevious look fragments up by the current asset's step number plus or minus one, so the
 * adding order must match the ToolRegistrationAssetEnum step values 0 to 4. closeSpecific finishes
 * the registration and then notifies the finish callback. reset returns to the first step and
 * clears the registration state.
 */
package com.dranolix.mobile.hub.gui.myproducts.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.GuiRegistrationWizardBase;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.OnWizardFinish;
import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.AddNewTool;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.EndRegistration;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.InstallationPlaceRegistration;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.MultiToolRegistration;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.SummaryRegistration;
import com.dranolix.mobile.hub.log.KLog;
import com.dranolix.mobile.hub.tool.wizard.ToolRegistrationWizard;

public class GuiToolRegistrationWizard extends GuiRegistrationWizardBase {

    private static final String TAG = "GuiToolRegistrationWizard";
    /**
     * Holds the registration data. It also supplies the user profile and handles init, finish and
     * reset for the whole wizard.
     */
    private final ToolRegistrationWizard registrationWizard;
    private boolean hasMultiCode = false;
    private OnCancelPressedListener onCancelPressedListener;
    private OnWizardFinish onWizardFinish;

    public GuiToolRegistrationWizard(ToolRegistrationWizard registrationWizard, ViewPager2 viewPager2, OnCancelPressedListener onCancelPressedListener, OnWizardFinish onWizardFinish) {
        super(viewPager2);
        this.registrationWizard = registrationWizard;
        this.onCancelPressedListener = onCancelPressedListener;
        this.onWizardFinish = onWizardFinish;

    }

    @Override
    public void closeSpecific() {
        MainContext.getInstance();
        // The registration is finished before the finish listener runs, so the listener sees a
        // completed registration.
        registrationWizard.finish();
        onWizardFinish.onFinish();

    }

    @Override
    public void createSpecific(){
        try {
            // the calls below may throw KctException without declaring it
            if (false) {
                throw (KctException) null;
            }
            // An init failure is only printed. Creation still goes on to log the start and add
            // every step.
            registrationWizard.init();
        } catch (KctException e) {
            e.printStackTrace();
        }
        MainContext.getInstance().getMainServices().getLogReportService().startToolsRegistration(this.getUserProfile());
        // The adding order fixes each step's position: ADD_NEW_TOOL 0, MULTI_TOOL_REGISTRATION 1,
        // SUMMARY_REGISTRATION 2, PLACE_REGISTRATION 3, END_REGISTRATION 4. This matches the step
        // numbers that getNext and getPrevious use.
        addWizardStep(new AddNewTool(this, onCancelPressedListener));
        addWizardStep(new MultiToolRegistration(this, onCancelPressedListener));
        addWizardStep(new SummaryRegistration(this, onCancelPressedListener));
        addWizardStep(new InstallationPlaceRegistration(this, onCancelPressedListener));
        addWizardStep(new EndRegistration( this, onCancelPressedListener));
    }

    @Override
    public FragmentWizard getNext() {
        // The soft keyboard is closed before every page change, whether forward or back.
        MainContext.getInstance().getMainActivity().closeSoftKeyboard();
        FragmentWizard fw = null;
        // With no current asset yet, the first call does not advance. It selects ADD_NEW_TOOL
        // (step 0) and returns that fragment.
        if (this.getCurrentAsset() == null) {
            this.setCurrAsset(ToolRegistrationAssetEnum.ADD_NEW_TOOL);
            fw = getWizardStep(getCurrentAsset().getStep());
        } else {
            // Example: on SUMMARY_REGISTRATION (step 2) this fetches step 3. The current asset is
            // then taken from that fragment's own enum, PLACE_REGISTRATION. On the last step the
            // same fragment is returned again.
            if(hasNext()) {
                fw = getWizardStep(getCurrentAsset().getStep() + 1);
                setCurrAsset(fw.getWizardAssetEnum());
            } else{
                fw = getWizardStep(getCurrentAsset().getStep());
            }
        }
        KLog.d(getTAG(), fw == null?"getNext: null":"getNext: "+fw.getWizardAssetEnum().toString());

        return fw;
    }

    @Override
    public FragmentWizard getPrevious() {
        MainContext.getInstance().getMainActivity().closeSoftKeyboard();
        FragmentWizard fw = null;
        // Both with no current asset and on step 0, this returns null and leaves the current asset
        // unchanged.
        if (this.getCurrentAsset() == null) {
            return null;
        } else if (this.getCurrentAsset().getStep() == 0) {
            return null;
        } else {
            // Example: from END_REGISTRATION (step 4) this fetches step 3 and makes
            // PLACE_REGISTRATION current.
            fw = getWizardStep(getCurrentAsset().getStep() - 1);
            setCurrAsset(fw.getWizardAssetEnum());
        }
        KLog.d(getTAG(), "getPrevious: "+fw.getWizardAssetEnum().toString());
        return fw;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    public ToolRegistrationWizard getRegistrationWizard() {
        return this.registrationWizard;
    }

    public UserProfileBean getUserProfile(){
        return this.getRegistrationWizard().getUserProfile();
    }

    @Override
    public void reset() {
        // Sets ADD_NEW_TOOL directly. The next getNext call therefore moves on to step 1 rather
        // than returning step 0.
        this.setCurrAsset(ToolRegistrationAssetEnum.ADD_NEW_TOOL);
        this.setHasMultiCode(false);
        this.registrationWizard.reset();
    }

    public void setHasMultiCode(boolean hasMultiCode) {
        this.hasMultiCode = hasMultiCode;
    }

    /**
     * Lets a caller begin at any asset. The following getNext advances from this asset instead of
     * starting at ADD_NEW_TOOL.
     */
    public void setStartStep(WizardAssetEnum startStep) {
        this.setCurrAsset(startStep);
    }

}
