/*
 * Registration-wizard step that shows whether the mobile phone and the email of the pending
 * registration are verified, and enables Confirm only once both are. The verify-mail button starts
 * TaskRegistrationUser, which updates the user or sends the registration in the background and
 * then moves the pager to the VERIFY_MAIL step. The verify-SMS button jumps straight to the
 * VERIFY_SMS step. Confirm starts TaskUpdateUser, which updates the user and, on an OK response,
 * advances to the wizard's next step. Both tasks show the waiting dialog before working, close it
 * afterwards, and on failure write a translated message into the error text view; all state comes
 * from the shared guiWizard's registration wizard.
 */
package com.dranolix.mobile.hub.gui.user.wizard.stepfragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.user.wizard.GuiUserRegistrationWizard;
import com.dranolix.mobile.hub.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.util.TranslationUtil;

@Deprecated
public class VerifyMailSmsRegistration
        extends FragmentWizard
        implements View.OnClickListener {

    /**
     * Inflated once and kept for the fragment's lifetime, so onCreateView can hand back the same
     * hierarchy with its listeners already wired.
     */
    private View view;
    private AppCompatButton confirmButton;
    private AppCompatButton cancelButton;

    private ImageView smsCheckedImg;
    private ImageView mailCheckedImg;
    private AppCompatButton verifyMailButton;
    private AppCompatButton verifySmsButton;
    private TextView wizardTitle;
    private GuiUserRegistrationWizard guiWizard;
    private TextView errorRegistration;
    private TaskRegistrationUser firstRegistrationTask;

    /**
     * Registers the step under the VERIFY_SMS asset, its asset id and its title property, and
     * keeps guiWizard, the source of both the verification flags and the view pager used for
     * navigation.
     */
    public VerifyMailSmsRegistration(GuiUserRegistrationWizard guiWizard, OnCancelPressedListener onCancelPressedListener) {
        super(UserRegistrationAssetEnum.VERIFY_SMS, UserRegistrationAssetEnum.VERIFY_SMS.getAssetId(), false, false,
                UserRegistrationAssetEnum.VERIFY_SMS.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment into the host's options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached view is removed from the container before it is returned
        // again, so the host does not receive a view already placed there; the lookups and
        // listener wiring in the else branch run only on the first inflation.
        if (view != null) {
            container.removeView(view);
        } else {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            view = inflater.inflate(R.layout.fragment_wizard_verify_sms_mail, container, false);
            wizardTitle = (TextView) view.findViewById(R.id.title_message);

            confirmButton = (AppCompatButton) view.findViewById(R.id.confirm_button);
            cancelButton = (AppCompatButton) view.findViewById(R.id.cancel_button);
            verifyMailButton = (AppCompatButton) view.findViewById(R.id.verify_mail_button);
            verifySmsButton = (AppCompatButton) view.findViewById(R.id.verify_sms_button);
            smsCheckedImg = (ImageView) view.findViewById(R.id.sms_checked_img);
            mailCheckedImg = (ImageView) view.findViewById(R.id.mail_checked_img);
            errorRegistration = (TextView) view.findViewById(R.id.error_first_registration);

            //Set confirm button text
            confirmButton.setText(TranslationUtil.getStringByMessageId("wizard_confirm"));

            // All four buttons share this fragment's onClick, which dispatches on the clicked
            // view's id.
            verifySmsButton.setOnClickListener(this);
            verifyMailButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            checkEmptyField();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the step reflects verification done on other steps. A verified
        // item swaps its button for a check image; INVISIBLE keeps the button's space in the
        // layout, while GONE on the image frees it. Example: phone verified and email not gives
        // SMS button hidden with check shown, mail button shown, Confirm disabled.
        if (guiWizard.getRegistrationWizard().isPhoneMobileVerified()) {
            verifySmsButton.setVisibility(View.INVISIBLE);
            smsCheckedImg.setVisibility(View.VISIBLE);
        } else {
            verifySmsButton.setVisibility(View.VISIBLE);
            smsCheckedImg.setVisibility(View.GONE);
        }

        if (guiWizard.getRegistrationWizard().isEmailConfirmed()) {
            verifyMailButton.setVisibility(View.INVISIBLE);
            mailCheckedImg.setVisibility(View.VISIBLE);
        } else {
            verifyMailButton.setVisibility(View.VISIBLE);
            mailCheckedImg.setVisibility(View.GONE);
        }

        // Confirm becomes usable only when both flags are true; every other combination disables
        // it.
        if (guiWizard.getRegistrationWizard().isPhoneMobileVerified() && guiWizard.getRegistrationWizard().isEmailConfirmed()) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_button:
                // A fresh task is created per click because an AsyncTask instance can be executed
                // only once.
                TaskUpdateUser taskUpdateUser = new TaskUpdateUser();
                taskUpdateUser.execute();
                break;
            case R.id.cancel_button:
                // Cancelling is delegated to the listener supplied in the constructor.
                getOnCancelPressedListener().onCancelListener();
                break;
            case R.id.verify_mail_button:
                firstRegistrationTask = new TaskRegistrationUser();
                firstRegistrationTask.execute();
                break;
            case R.id.verify_sms_button:
                // Last case, so the missing break causes no fall-through; false switches pages
                // without smooth scrolling.
                guiWizard.getViewPager().setCurrentItem(UserRegistrationAssetEnum.VERIFY_SMS.getStep(), false);
        }
    }

    public void checkEmptyField() {

    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground, which runs off
     * it, so the network-bound updateUser never blocks the UI.
     */
    public class TaskUpdateUser extends AsyncTask<Void, Void, UserResponse> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            String subTitle = "";
            // Shows a blocking wait indicator with an empty subtitle and the translated
            // "wait.message" text.
            MainContext.getInstance().getMainActivity().showWaiting(subTitle, TranslationUtil.getStringByMessageId("wait.message"),
                    false, null);
        }


        @Override
        public UserResponse doInBackground(Void... voids) {
            UserResponse userResponse = null;
            try {
                // A UserServiceException is printed and leaves the result null, which
                // onPostExecute treats as a failure.
                userResponse = guiWizard.getRegistrationWizard().updateUser();
            } catch (UserServiceException e) {
                e.printStackTrace();
            }
            return userResponse;
        }

        @Override
        public void onPostExecute(UserResponse response) {
            super.onPostExecute(response);
            // The waiting dialog is closed first, whether the call succeeded or not.
            CloseWaitingHelper.closeWaiting();

            // A null result yields the generic translated error. A non-OK response yields the
            // translation of its type's property, a space, and the string form of the serials from
            // its KCT response. The message is shown and the step stays put.
            if (response == null || response.getResponseType() != UserResponseType.OK) {
                String message = TranslationUtil.getStringByMessageId("application_app_login_error_genericError");
                if (response != null) {
                    message = TranslationUtil.getStringByMessageId(response.getResponseType().getTranslationProperty()) +
                            " " + response.getKctResponse().getSerials().toString();
                }
                getErrorRegistration(VerifyMailSmsRegistration.this).setVisibility(View.VISIBLE);
                getErrorRegistration(VerifyMailSmsRegistration.this).setText(message);
                return;
            }
            // On success the pager moves to the step of the asset that the wizard reports as next,
            // using the pager's default scrolling.
            guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
        }
    }


    /**
     * Same lifecycle as TaskUpdateUser, but it decides in the background between updating and
     * first registration.
     */
    public class TaskRegistrationUser extends AsyncTask<Void, Void, UserResponse> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            String subTitle = "";
            MainContext.getInstance().getMainActivity().showWaiting(subTitle, TranslationUtil.getStringByMessageId("wait.message"),
                    false, null);
        }


        @Override
        public UserResponse doInBackground(Void... voids) {
            UserResponse userResponse = null;
            try {
                // An already confirmed email means the user exists, so it is updated; otherwise
                // the registration is sent. Either exception type leaves the result null.
                if (guiWizard.getRegistrationWizard().isEmailConfirmed()) {
                    userResponse = guiWizard.getRegistrationWizard().updateUser();
                } else {
                    userResponse = guiWizard.getRegistrationWizard().sendRegistration();
                }
            } catch (KctException | UserServiceException e) {
                e.printStackTrace();
            }
            return userResponse;
        }

        @Override
        public void onPostExecute(UserResponse response) {
            super.onPostExecute(response);
            CloseWaitingHelper.closeWaiting();

            if (response == null || response.getResponseType() != UserResponseType.OK) {
                String message = TranslationUtil.getStringByMessageId("application_app_login_error_genericError");
                if (response != null) {
                    message = TranslationUtil.getStringByMessageId(response.getResponseType().getTranslationProperty()) +
                            " " + response.getKctResponse().getSerials().toString();
                }
                getErrorRegistration(VerifyMailSmsRegistration.this).setVisibility(View.VISIBLE);
                getErrorRegistration(VerifyMailSmsRegistration.this).setText(message);
                return;
            }
            // A successful call moves to the VERIFY_MAIL step without smooth scrolling.
            guiWizard.getViewPager().setCurrentItem(UserRegistrationAssetEnum.VERIFY_MAIL.getStep(), false);

        }
    }

    /**
     * Static accessors expose the private fields to holders of a fragment reference; the inner
     * tasks use getErrorRegistration to reach the error view.
     */
    public static GuiUserRegistrationWizard getGuiWizard(VerifyMailSmsRegistration fragment) {
        return fragment.guiWizard;
    }

    public static TextView getErrorRegistration(VerifyMailSmsRegistration fragment) {
        return fragment.errorRegistration;
    }


}
