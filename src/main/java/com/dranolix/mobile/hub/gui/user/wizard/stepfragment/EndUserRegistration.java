/*
 * Final wizard step that shows the outcome of a user registration or profile edit and ends the
 * wizard. The caller reports the result through setSuccessRegistration, setFinishImage,
 * setFinishMessage and setErrorMessage; all but the first touch views, so onCreateView must have
 * run first. The finish button closes the wizard on success: an edit goes back to the main screen,
 * while a new registration is logged and followed by a login with the new user. On failure it acts
 * as cancel, and the restart button returns the pager to the first step.
 */
package com.dranolix.mobile.hub.gui.user.wizard.stepfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;
import com.dranolix.mobile.hub.gui.user.LoginTask;
import com.dranolix.mobile.hub.gui.user.wizard.GuiUserWizard;
import com.dranolix.mobile.hub.gui.user.wizard.UserRegistrationAssetEnum;

public class EndUserRegistration extends FragmentWizard implements View.OnClickListener {

    private TextView errorMessage;
    /**
     * Starts false, so the finish button acts as cancel until a success is reported.
     */
    private boolean isSuccessRegistration = false;
    private AppCompatButton finishButton, restartButton;
    private TextView wizardResultMessage;
    private ConstraintLayout boxConfirmedPin;
    private ImageView endImage;

    private View view;


    private GuiUserWizard guiWizard;

    private TextView codeToConsole;

    /**
     * guiWizard stays null here, so onClick and setFinishImage need an instance built with the
     * other constructor.
     */
    public EndUserRegistration() {
        super(null, null, false, false, UserRegistrationAssetEnum.END_REGISTRATION.getTitleProperty(), null);
    }

    public EndUserRegistration(GuiUserWizard wizard, WizardAssetEnum ae, OnCancelPressedListener cancel) {
        // The title always comes from END_REGISTRATION, whatever asset is passed.
        super(ae, ae.getAssetId(), false, false, UserRegistrationAssetEnum.END_REGISTRATION.getTitleProperty(), cancel);
        this.guiWizard = wizard;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_button:
                if (isSuccessRegistration) {
                    // Edit flow: finish and close the wizard, restart the background notification
                    // service and go back, with no login.
                    if (guiWizard.getUserWizard().isEditWizard()) {
                        guiWizard.getUserWizard().finish();
                        guiWizard.close();
                        MainContext mainContext = MainContext.getInstance();
                        mainContext.getMainActivity().startBackgroundNotificationService();
                        mainContext.getMainActivity().onBackPressed();
                    } else {
                        MainContext.getInstance().getMainServices().getLogReportService().finishUserRegistration(guiWizard.getUserWizard().getUserProfile());
                        // The user is read from the wizard before finish() and close() run, then
                        // passed to LoginTask with this fragment's bundle.
                        UserBean user = guiWizard.getUser();
                        guiWizard.getUserWizard().finish();
                        guiWizard.close();
                        new LoginTask(getContext(), MainContext.getInstance(), getBundle(), user, false, true, false).execute();
                    }
                } else {
                    // An unsuccessful result makes the finish button do the same as cancelling the
                    // wizard.
                    getOnCancelPressedListener().onCancelListener();
                }
                break;
            case R.id.restart_button:
                // Restart only moves the pager back to step 0; it does not reset the stored
                // result.
                guiWizard.getViewPager().setCurrentItem(0);
                break;
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and reused, which keeps result text set earlier; on a later call
        // it is removed from container before being returned again.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_wizard_end, container, false);
            wizardResultMessage = view.findViewById(R.id.result_message);

            finishButton = view.findViewById(R.id.finish_button);
            finishButton.setActivated(true);
            restartButton = view.findViewById(R.id.restart_button);
            endImage = view.findViewById(R.id.endImage);
            errorMessage = view.findViewById(R.id.error_message);
            codeToConsole = view.findViewById(R.id.code_to_console);
            // The console code and the confirmed-PIN box start hidden and are not shown anywhere
            // in this class.
            codeToConsole.setVisibility(View.GONE);
            boxConfirmedPin = view.findViewById(R.id.box_confirm_code);
            boxConfirmedPin.setVisibility(View.GONE);
            finishButton.setOnClickListener(this);
            restartButton.setOnClickListener(this);
        }
        return view;
    }


    public void setErrorMessage(String errorMessage) {
        this.errorMessage.setText(errorMessage);
    }

    /**
     * This flag alone decides what the finish button does; setFinishImage does not change it.
     */
    public void setSuccessRegistration(boolean isSuccess) {
        this.isSuccessRegistration = isSuccess;
    }


    /**
     * Call after setFinishImage(true), which overwrites this text with a fixed success string.
     */
    public void setFinishMessage(String ryupp) {
        wizardResultMessage.setText(ryupp);
    }

    /**
     * true shows the success image, hides the error, writes the edit or registration success text
     * and hides restart while keeping its space. false hides the image and shows the error message
     * in brand_primary, leaving restart visible.
     */
    public void setFinishImage(Boolean resultMessage) {
        if (resultMessage) {
            endImage.setVisibility(View.VISIBLE);
            errorMessage.setVisibility(View.GONE);
            if (guiWizard.getUserWizard().isEditWizard()) {
                wizardResultMessage.setText(R.string.edit_success);
            } else {
                wizardResultMessage.setText(R.string.wizard_registration_success);
            }
            endImage.setBackgroundResource(R.drawable.ic_succes_registration);
            restartButton.setVisibility(View.INVISIBLE);
        } else {
            endImage.setVisibility(View.GONE);
            errorMessage.setTextColor(MainContext.getInstance().getMainActivity().getResources().getColor(R.color.brand_primary, null));
            errorMessage.setVisibility(View.VISIBLE);
        }

    }
}
