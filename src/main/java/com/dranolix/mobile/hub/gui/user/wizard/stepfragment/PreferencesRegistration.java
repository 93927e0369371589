/*
 * Shows a registration wizard step with a newsletter switch and seven interest chips, pre-filled
 * from the user profile that the wizard holds. On confirm it writes the switch and the checked
 * chips back to the profile, then runs TaskRegistrationUser. That task calls updateUser off the
 * main thread, fills the last wizard step with a success or error message, and advances the pager.
 * The shared guiWizard, the cached view and endFragment connect the click handler to the task's
 * callbacks. Cancel is handed to the listener given at construction.
 */
package com.dranolix.mobile.hub.gui.user.wizard.stepfragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.common.connector.kct.user.profile.UserInterestsEnum;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.user.wizard.GuiUserWizard;
import com.dranolix.mobile.hub.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.hub.log.KLog;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;

public class PreferencesRegistration extends FragmentWizard implements View.OnClickListener {
    /**
     * Built once in onCreateView and reused when the view is requested again; onPostExecute also
     * reads its resources.
     */
    private View                 view;
    private GuiUserWizard guiWizard;
    private AppCompatButton      cancelButton;
    private SwitchCompat newsletter;
    private Chip interestKey;
    private Chip transponderKey;
    private Chip electronicKey;
    private Chip mechanicalKey;
    private Chip cloningKey;
    private Chip exposKey;
    private Chip otherKey;
    private AppCompatButton      confirmButton;
    /**
     * Set in onClick before the task starts, because onPostExecute writes the outcome into it.
     */
    private EndUserRegistration  endFragment;

    /**
     * Android's fragment framework needs a public no-argument constructor to re-create fragments;
     * this one leaves guiWizard null.
     */
    public PreferencesRegistration(){
        super();
    }

    public PreferencesRegistration(GuiUserWizard guiWizard, WizardAssetEnum wizardAssetEnum, OnCancelPressedListener onCancelPressedListener){
        // The step title comes from the PREFERENCES entry, whatever asset enum is passed in.
        super(wizardAssetEnum,wizardAssetEnum.getAssetId(),false,false, UserRegistrationAssetEnum.PREFERENCES.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An existing view is returned with its current chip and switch states, so the profile is
        // loaded into the widgets only on first inflation.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_wizard_preferences, container, false);
            newsletter = view.findViewById(R.id.check_newsletter);
            interestKey = view.findViewById(R.id.Interest_Keys);
            transponderKey = view.findViewById(R.id.Interest_Transponder);
            electronicKey = view.findViewById(R.id.Interest_Electronic_key_cutter);
            mechanicalKey = view.findViewById(R.id.Interest_Mechanical_key_cutter);
            cloningKey = view.findViewById(R.id.Interest_Cloning_devices);
            exposKey = view.findViewById(R.id.Interest_Expos_events);
            otherKey = view.findViewById(R.id.Interest_Other);

            confirmButton = view.findViewById(R.id.confirm_button);
            confirmButton.setActivated(true);
            cancelButton = view.findViewById(R.id.cancel_button);

            // Each interest in the profile checks its matching chip. An empty list leaves every
            // chip at its layout state, and a duplicate entry just checks the same chip again.
            for (UserInterestsEnum interest : guiWizard.getUserWizard().getUserProfile().getInterestsEnumList()) {
                switch (interest){
                    case Interest_Keys:interestKey.setChecked(true);break;
                    case Interest_Transponder:transponderKey.setChecked(true);break;
                    case Interest_Electronic_key_cutter:electronicKey.setChecked(true);break;
                    case Interest_Mechanical_key_cutter:mechanicalKey.setChecked(true);break;
                    case Interest_Cloning_devices:cloningKey.setChecked(true);break;
                    case Interest_Expos_events:exposKey.setChecked(true);break;
                    case Interest_Other:otherKey.setChecked(true);break;
                }
            }
            // A false flag leaves the switch as the layout defines it rather than forcing it off.
            if(guiWizard.getUserWizard().getUserProfile().isNewsletter()){
                newsletter.setChecked(true);
            }
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
        }
        return view;
    }

    /**
     * Confirm rebuilds the interest list from scratch in fixed chip order, replacing whatever the
     * profile held. For example, with only the transponder and other chips checked, the profile
     * gets [Interest_Transponder, Interest_Other], and a chip unchecked here is dropped even if it
     * was stored before.
     */
    @Override public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case R.id.confirm_button:
            KLog.d("registrazione", guiWizard.getUserProfile().getName());
            // Written to the profile from guiWizard.getUserProfile(), while the widgets were
            // filled from guiWizard.getUserWizard().getUserProfile().
            guiWizard.getUserProfile().setNewsletter(newsletter.isChecked());
            ArrayList<UserInterestsEnum> interestsEnumList = new ArrayList<>();
            if(interestKey.isChecked()){
                interestsEnumList.add(UserInterestsEnum.Interest_Keys);
            }
            if(transponderKey.isChecked()){
                interestsEnumList.add(UserInterestsEnum.Interest_Transponder);
            }
            if(electronicKey.isChecked()){
                interestsEnumList.add(UserInterestsEnum.Interest_Electronic_key_cutter);
            }
            if(mechanicalKey.isChecked()){
                interestsEnumList.add(UserInterestsEnum.Interest_Mechanical_key_cutter);
            }
            if(cloningKey.isChecked()){
                interestsEnumList.add(UserInterestsEnum.Interest_Cloning_devices);
            }
            if(exposKey.isChecked()){
                interestsEnumList.add(UserInterestsEnum.Interest_Expos_events);
            }
            if(otherKey.isChecked()){
                interestsEnumList.add(UserInterestsEnum.Interest_Other);
            }
            guiWizard.getUserProfile().setInterestsEnumList(interestsEnumList);
            // The last wizard step shows the registration result
            endFragment = ((EndUserRegistration)guiWizard.getWizardList().get(guiWizard.getWizardList().size() - 1));
            // endFragment is already assigned at this point, so the result callbacks can fill it
            // when the task finishes.
            new TaskRegistrationUser().execute();

            break;
        case R.id.cancel_button:
            // Cancel does no local cleanup; what it does is up to the listener.
            getOnCancelPressedListener().onCancelListener();
            break;
        default:
            break;
        }
    }

    /**
     * The waiting dialog is shown on the main thread before the update and closed after it, with
     * the update itself running in between on a worker thread.
     */
    public class TaskRegistrationUser extends AsyncTask<Void, Void, UserResponse> {

        public TaskRegistrationUser() {
        }

        @Override public void onPreExecute() {
            super.onPreExecute();
            MainContext.getInstance()
                    .getMainActivity()
                    .showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }

        @Override public UserResponse doInBackground(Void... v) {
            UserResponse response = null;
            try {
                // A UserServiceException is only printed, so the task returns null, which
                // onPostExecute treats as a failure with the generic error text.
                response = guiWizard.getUserWizard().updateUser();
            } catch (UserServiceException e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(UserResponse userResponse) {
            super.onPostExecute(userResponse);
            CloseWaitingHelper.closeWaiting();

            // Success needs both a response and the OK type. The finish message then depends on
            // whether the wizard is editing an existing user or registering a new one.
            if (userResponse != null && userResponse.getResponseType() == UserResponseType.OK) {
                endFragment.setSuccessRegistration(true);
                endFragment.setFinishImage(true);
                if(guiWizard.getUserWizard().isEditWizard()){
                    endFragment.setFinishMessage(view.getResources().getString(R.string.edit_success));
                }else {
                    endFragment.setFinishMessage(view.getResources().getString(R.string.wizard_registration_success));
                }
            } else {
                // The generic error applies only when there is no response. Otherwise it is
                // replaced by the translated response type, a space, and the serials list from the
                // connector response, such as "<translation> [A, B]".
                String error = view.getResources().getString(R.string.application_app_login_error_genericError);
                if (userResponse != null) {
                    error = TranslationUtil.getStringByMessageId(userResponse.getResponseType().getTranslationProperty()) + " " + userResponse.getKctResponse().getSerials().toString();
                }
                endFragment.setFinishImage(false);
                endFragment.setFinishMessage(TranslationUtil.getStringByMessageId("error_registration"));
                endFragment.setErrorMessage(error);
            }

            // The pager moves to the next step in both outcomes, so that step shows either the
            // success or the error fields set above.
            guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
        }
    }
}
