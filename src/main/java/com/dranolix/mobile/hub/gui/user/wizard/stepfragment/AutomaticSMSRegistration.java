/*
 * A wizard step that verifies the user's mobile number with an eight-character SMS code, detected
 * by an SmsReceiverListener or typed into eight one-character fields. onResume builds the listener
 * once and starts BackgroundRequestRegistrationCode, which asks the UserWizard to send the code
 * and then starts BackgroundTimer, a countdown after which the manual code box is shown. A code,
 * received or typed, is checked with UserWizard.validateSmsCode. A typed code that passes runs
 * BackgroundNextPage at once; a received one that passes shows a confirm button that runs it.
 * BackgroundNextPage marks the profile as mobile-verified, updates the user and moves the view
 * pager to the next step. The fields requestCodeTask and backgroundTimer hold the running tasks,
 * and onPause, onDetach and a resend request cancel and clear them.
 */
package com.dranolix.mobile.hub.gui.user.wizard.stepfragment;

import android.annotation.SuppressLint;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.user.wizard.GuiUserWizard;
import com.dranolix.mobile.hub.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.hub.registration.sms.SmsReceiverListener;
import com.dranolix.mobile.hub.registration.sms.SmsValidator;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.user.wizard.UserWizard;
import com.dranolix.mobile.hub.util.TranslationUtil;

import org.jetbrains.annotations.NotNull;

/***
 * Fragment con verifica automatica del numero.
 */

@SuppressLint("ValidFragment")
public class AutomaticSMSRegistration extends FragmentWizard implements View.OnClickListener, TextWatcher, CodeEditText.OnCutCopyPasteListener {

    /**
     * Set only by the three-argument constructor and read in onCreateView to reach the UserWizard,
     * so the fragment needs that constructor before its view is built.
     */
    private GuiUserWizard guiWizard;
    /**
     * Taken from guiWizard in onCreateView; onResume and the background tasks use it for the
     * profile, the code request and validation, so onCreateView must run before them.
     */
    private UserWizard userWizard;

    /**
     * The eight field values joined into one string when the manual confirm button is pressed.
     */
    private String smsCodeText;
    /**
     * Re-read from the UserWizard on each onResume; changeNumberPhoneDialog reads the current
     * phone from it and writes the new one back.
     */
    private UserProfileBean userProfileBean;

    /**
     * The running countdown, started when a code request finishes; cancelled and cleared in
     * onPause, onDetach and when a received code is accepted.
     */
    private BackgroundTimer backgroundTimer;

    /**
     * The code request task. onResume starts one only while this is null, and a finished task is
     * not cleared from it, so later resumes do not ask for a new SMS unless onDetach or a resend
     * cleared the field.
     */
    private BackgroundRequestRegistrationCode requestCodeTask;
    private Button confirmButton;
    private Button confirmButtonAuto;
    private Button cancelButton;
    /**
     * One character per field; afterTextChanged moves focus along them, onPaste fills them all and
     * the confirm click joins them in order 1 to 8.
     */
    private CodeEditText smsCodeTex1, smsCodeTex2, smsCodeTex3, smsCodeTex4, smsCodeTex5, smsCodeTex6, smsCodeTex7, smsCodeTex8;
    private TextView errorCodeTxt;

    /**
     * Built once in onResume and handed to requestMobileNumberValidation, which reports the
     * detected code through it.
     */
    private SmsReceiverListener smsReciverListener;

    /**
     * Shows the countdown seconds while BackgroundTimer runs, then is hidden.
     */
    private TextView waitTimer;
    private ImageView mailChecked;
    private ImageView smsChecked;
    private TextView smsInstruction;
    private TextView changeNumber;

    /**
     * Kept across onCreateView calls so the layout is inflated and wired to listeners only once.
     */
    private View view;
    private ConstraintLayout codeLayout;

    /**
     * True only while onPaste writes the fields, so afterTextChanged ignores those eight edits.
     */
    private boolean isCopyText = false;

    /**
     * Leaves guiWizard null; the view cannot be built from this state.
     */
    public AutomaticSMSRegistration() {
        super();
    }

    /**
     * Hands the base class the asset, its asset id and the title property of the VERIFY_SMS step.
     */
    public AutomaticSMSRegistration(GuiUserWizard guiWizard, WizardAssetEnum wae, OnCancelPressedListener onCancelPressedListener) {

        super(wae, wae.getAssetId(), false, false, UserRegistrationAssetEnum.VERIFY_SMS.getTitleProperty(), onCancelPressedListener);

        this.guiWizard = guiWizard;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Moves focus forward after the focused field gets a character and then refreshes the confirm
     * button. Example: typing into field 3 moves focus to field 4, while typing into field 8 wraps
     * focus back to field 1.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        // Edits made by onPaste are skipped; onPaste resets and checks the fields itself once all
        // eight are written.
        if (isCopyText) {
            return;
        }

        // Any user edit removes the red error look left by a rejected code.
        clearCodeError();

        EditText activeTextEdit;

        if (smsCodeTex1.isFocused() && !smsCodeTex1.getText().toString().isEmpty()) {
            activeTextEdit = smsCodeTex2;
        } else if (smsCodeTex2.isFocused() && !smsCodeTex2.getText().toString().isEmpty()) {
            activeTextEdit = smsCodeTex3;
        } else if (smsCodeTex3.isFocused() && !smsCodeTex3.getText().toString().isEmpty()) {
            activeTextEdit = smsCodeTex4;
        } else if (smsCodeTex4.isFocused() && !smsCodeTex4.getText().toString().isEmpty()) {
            activeTextEdit = smsCodeTex5;
        } else if (smsCodeTex5.isFocused() && !smsCodeTex5.getText().toString().isEmpty()) {
            activeTextEdit = smsCodeTex6;
        } else if (smsCodeTex6.isFocused() && !smsCodeTex6.getText().toString().isEmpty()) {
            activeTextEdit = smsCodeTex7;
        } else if (smsCodeTex7.isFocused() && !smsCodeTex7.getText().toString().isEmpty()) {
            activeTextEdit = smsCodeTex8;
        } else if (smsCodeTex8.isFocused() && !smsCodeTex8.getText().toString().isEmpty()) {
            activeTextEdit = smsCodeTex1;
        } else {
            // No field with focus holds text, for example after a character is deleted, so focus
            // stays where it is and only the button state is updated.
            checkValidField();
            return;
        }

        // Runs before checkValidField, so the button reflects the field just typed into.
        activeTextEdit.requestFocus();

        checkValidField();

    }

    /**
     * Gives the eight code fields their plain background and hides the error text.
     */
    private void clearCodeError() {
        smsCodeTex1.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex2.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex3.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex4.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex5.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex6.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex7.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex8.setBackgroundResource(R.drawable.text_field_simple);
        errorCodeTxt.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Builds the view on the first call only. Later calls take the cached view out of the
     * container and return it, so it is not added to the container a second time.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (view != null) {
            container.removeView(view);
        } else {
            this.view = inflater.inflate(R.layout.fragment_wizard_sms_automatic, container, false);

            // This is where userWizard is set; onResume relies on it.
            userWizard = this.guiWizard.getUserWizard();

            confirmButton = view.findViewById(R.id.confirm_button);
            confirmButtonAuto = view.findViewById(R.id.confirm_button_automatic);
            cancelButton = view.findViewById(R.id.cancel_button);
            smsCodeTex1 = view.findViewById(R.id.smsCodeText_1);
            smsCodeTex2 = view.findViewById(R.id.smsCodeText_2);
            smsCodeTex3 = view.findViewById(R.id.smsCodeText_3);
            smsCodeTex4 = view.findViewById(R.id.smsCodeText_4);
            smsCodeTex5 = view.findViewById(R.id.smsCodeText_5);
            smsCodeTex6 = view.findViewById(R.id.smsCodeText_6);
            smsCodeTex7 = view.findViewById(R.id.smsCodeText_7);
            smsCodeTex8 = view.findViewById(R.id.smsCodeText_8);
            codeLayout = view.findViewById(R.id.box_sms_code);
            errorCodeTxt = view.findViewById(R.id.errorCodeTxt);

            waitTimer = view.findViewById(R.id.timer);
            mailChecked = view.findViewById(R.id.mail_checked_img);
            smsChecked = view.findViewById(R.id.sms_checked_img);
            smsInstruction = view.findViewById(R.id.sms_instruction);

            changeNumber = view.findViewById(R.id.change_number);
            // The two strings contain HTML markup, which fromHtml turns into styled text.
            changeNumber.setText(Html.fromHtml(getResources().getString(R.string.wizard_change_phone), Html.FROM_HTML_MODE_LEGACY));
            smsInstruction.setText(Html.fromHtml(getResources().getString(R.string.sms_wait_instruction), Html.FROM_HTML_MODE_LEGACY));
            // Marks the mail step as already done with the check image.
            mailChecked.setBackgroundResource(R.drawable.ic_enable_red); // ok check

            // Every field reports paste to onPaste, so a full code can be pasted into any one of
            // them.
            smsCodeTex1.setOnCutCopyPasteListener(this);
            smsCodeTex2.setOnCutCopyPasteListener(this);
            smsCodeTex3.setOnCutCopyPasteListener(this);
            smsCodeTex4.setOnCutCopyPasteListener(this);
            smsCodeTex5.setOnCutCopyPasteListener(this);
            smsCodeTex6.setOnCutCopyPasteListener(this);
            smsCodeTex7.setOnCutCopyPasteListener(this);
            smsCodeTex8.setOnCutCopyPasteListener(this);

            // One watcher serves all eight fields; afterTextChanged tells them apart by which one
            // has focus.
            smsCodeTex1.addTextChangedListener(this);
            smsCodeTex2.addTextChangedListener(this);
            smsCodeTex3.addTextChangedListener(this);
            smsCodeTex4.addTextChangedListener(this);
            smsCodeTex5.addTextChangedListener(this);
            smsCodeTex6.addTextChangedListener(this);
            smsCodeTex7.addTextChangedListener(this);
            smsCodeTex8.addTextChangedListener(this);

            // Tapping the change-number text opens the phone dialog, and tapping the instruction
            // text asks for a resend; both are handled in onClick.
            changeNumber.setOnClickListener(this);
            smsInstruction.setOnClickListener(this);

            confirmButtonAuto.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

        }

        return view;
    }

    /**
     * Enables manual confirm only when all eight fields hold text; a single empty field disables
     * it.
     */
    public void checkValidField() {
        confirmButton.setEnabled(!smsCodeTex1.getText().toString().isEmpty()
                && !smsCodeTex2.getText().toString().isEmpty()
                && !smsCodeTex3.getText().toString().isEmpty()
                && !smsCodeTex4.getText().toString().isEmpty()
                && !smsCodeTex5.getText().toString().isEmpty()
                && !smsCodeTex6.getText().toString().isEmpty()
                && !smsCodeTex7.getText().toString().isEmpty()
                && !smsCodeTex8.getText().toString().isEmpty());

    }

    /**
     * Cancels both tasks and nulls the fields, so a later onResume starts a fresh code request.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (this.requestCodeTask != null) {
            this.requestCodeTask.cancel(true);
            this.requestCodeTask = null;
        }
        ;
        if (this.backgroundTimer != null) {
            this.backgroundTimer.cancel(true);
            this.backgroundTimer = null;
        }
        ;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed here so the profile used by the phone dialog is the wizard's current one.
        this.userProfileBean = this.userWizard.getUserProfile();


        // verifica se il ricevitore è a null, in questo caso lo avvia
        if (this.smsReciverListener == null) {
            // Created only while null, so the same listener instance stays in use across resumes.
            this.smsReciverListener = new SmsReceiverListener() {
                @Override
                public void onValidationCodeReceive(String validationCode) {
                    VerifyRegistrationReturn verifyRegistrationReturn = checkSmsCode(validationCode);
                    // A received code other than OK or CODE_MATCH falls back to manual entry: the
                    // countdown is hidden, the code box and manual button shown, and the fields
                    // turned red with the error text.
                    if (verifyRegistrationReturn != VerifyRegistrationReturn.OK && verifyRegistrationReturn != VerifyRegistrationReturn.CODE_MATCH) {
                        waitTimer.setVisibility(View.INVISIBLE);
                        codeLayout.setVisibility(View.VISIBLE);
                        smsInstruction.setVisibility(View.VISIBLE);
                        confirmButton.setVisibility(View.VISIBLE);
                        confirmButtonAuto.setVisibility(View.GONE);
                        smsInstruction.setText(R.string.wizard_auto_sms_register_error);

                        smsCodeTex1.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex2.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex3.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex4.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex5.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex6.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex7.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex8.setBackgroundResource(R.drawable.editbox_error);
                        errorCodeTxt.setVisibility(View.VISIBLE);
                    } else {
                        // The countdown is stopped so its onPostExecute does not show the code box
                        // again over the success state.
                        if (backgroundTimer != null) {
                            backgroundTimer.cancel(true);
                            backgroundTimer = null;
                        }
                        smsInstruction.setText(Html.fromHtml(getResources().getString(R.string.wizard_auto_sms_register_ok), Html.FROM_HTML_MODE_LEGACY));
                        waitTimer.setVisibility(View.INVISIBLE);
                        codeLayout.setVisibility(View.INVISIBLE);
                        changeNumber.setVisibility(View.INVISIBLE);
                        smsChecked.setBackgroundResource(R.drawable.ic_enable_red); // ok check

                        // Swaps the manual confirm button for the automatic one, whose click in
                        // onClick goes straight to the next page.
                        confirmButton.setVisibility(View.INVISIBLE);
                        confirmButtonAuto.setVisibility(View.VISIBLE);
                        confirmButtonAuto.setActivated(true);
                    }
                }

                // providerNotValid and smsNotValid have empty bodies, so those outcomes change
                // nothing on screen.
                @Override
                public void providerNotValid(String errorMessage) {

                }

                @Override
                public void smsNotValid(String errorMessage) {

                }
            };
        }

        // ATTIVA IL RICEVITORE SMS PER LA RILEVAZIONE DEL CODICE
        if (this.requestCodeTask == null) {
            // false selects the first request, which passes the SMS listener to the UserWizard.
            this.requestCodeTask = new BackgroundRequestRegistrationCode(false);
            this.requestCodeTask.execute();

        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Accepts the dialog's number only if it is not blank and contains "+" or starts with "00",
     * rewriting a "00" prefix: "0044123" becomes "+44123". It then stores the number in the
     * profile and starts a resend task; any other input only shows a toast.
     */
    public void changeNumberPhoneDialog() {

        String phoneNumber = CustomMessageDialog.showDialog(CustomMessageDialogType.EDIT_PHONE_CAMP, MainContext.getInstance().getMainActivity(), getResources().getString(R.string.modify_telephone_number),
                getResources().getString(R.string.modify_telephone_number_instruction), userProfileBean.getPhoneMobile());
        if (phoneNumber != null && !phoneNumber.trim().isEmpty() && (phoneNumber.contains("+") || phoneNumber.startsWith("00"))) {
            if (phoneNumber.startsWith("00")) {
                phoneNumber = "+" + phoneNumber.substring(2);
            }
            userProfileBean.setPhoneMobile(phoneNumber);
            requestCodeTask = new BackgroundRequestRegistrationCode(true);
            requestCodeTask.execute();
        } else {
            Toast.makeText(MainContext.getInstance().getMainActivity(), R.string.error_complete_nation_code, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; only the five views registered in onCreateView
        // reach here.
        switch (view.getId()) {
            case R.id.confirm_button:
                // Example: fields holding 1 through 8 give "12345678".
                smsCodeText = smsCodeTex1.getText().toString()
                        + smsCodeTex2.getText().toString()
                        + smsCodeTex3.getText().toString()
                        + smsCodeTex4.getText().toString()
                        + smsCodeTex5.getText().toString()
                        + smsCodeTex6.getText().toString()
                        + smsCodeTex7.getText().toString()
                        + smsCodeTex8.getText().toString();

                // The countdown enables the button even when fields are empty, so this skips
                // validation only when all eight are empty; a partial code is still validated and
                // marked as an error if rejected.
                if (!smsCodeText.equals("")) {
                    VerifyRegistrationReturn verifyRegistrationReturn = checkSmsCode(smsCodeText);
                    if (verifyRegistrationReturn == VerifyRegistrationReturn.OK || verifyRegistrationReturn == VerifyRegistrationReturn.CODE_MATCH) {
                        // A manually confirmed valid code moves on directly, without the automatic
                        // confirm step.
                        new BackgroundNextPage().execute();
                    } else {
                        smsCodeTex1.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex2.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex3.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex4.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex5.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex6.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex7.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex8.setBackgroundResource(R.drawable.editbox_error);
                        errorCodeTxt.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.confirm_button_automatic:
                // This button is only made visible after a received code was accepted.
                new BackgroundNextPage().execute();
                break;
            case R.id.cancel_button:
                getOnCancelPressedListener().onCancelListener();
                break;
            case R.id.change_number:
                changeNumberPhoneDialog();
                break;
            // Cancels any running request first, then resends if the UserWizard still allows it.
            // Otherwise it shows an info dialog, and answering OK opens the change-number dialog
            // instead.
            case R.id.sms_instruction:
                if (this.requestCodeTask != null) {
                    this.requestCodeTask.cancel(true);
                    this.requestCodeTask = null;
                }
                ;
                if (this.guiWizard.getUserWizard().canResendSms()) {
                    requestCodeTask = new BackgroundRequestRegistrationCode(true);
                    requestCodeTask.execute();
                } else {
                    CustomMessageDialogReturn answer = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(), getResources().getString(R.string.wizard_max_sms_error),
                            "", getResources().getString(R.string.dialog_option_ok), 0);
                    if (answer == CustomMessageDialogReturn.YES_OR_OK) {
                        changeNumberPhoneDialog();
                    }
                }
                break;
        }
    }

    /**
     * Used by both the listener and the manual confirm, so both paths accept the same two results,
     * OK and CODE_MATCH.
     */
    public VerifyRegistrationReturn checkSmsCode(String code) {
        return this.userWizard.validateSmsCode(code);
    }

    @Override
    public void onCopy() {

    }

    @Override
    public void onCut() {

    }

    /**
     * Stops the countdown. onResume does not start a new one; only a finishing request task does.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.backgroundTimer != null) {
            this.backgroundTimer.cancel(true);
            this.backgroundTimer = null;
        }
        ;
    }

    /**
     * Reads the primary clip only when it is plain text and lets SmsValidator.parsePasteSmsCode
     * pull a code out of it. A non-null result is spread one character per field, reading
     * characters 0 to 7, so it relies on the parsed code having at least eight.
     */
    @Override
    public void onPaste() {
        ClipboardManager clipBoard = (ClipboardManager) MainContext.getInstance().getMainActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipBoard.hasPrimaryClip() && clipBoard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            String testoIncollato = clipBoard.getPrimaryClip().getItemAt(0).getText().toString();
            // Shows the raw pasted text in a toast before parsing.
            Toast.makeText(MainContext.getInstance().getContext(), testoIncollato, Toast.LENGTH_LONG).show();
            String smsCodeString = SmsValidator.parsePasteSmsCode(testoIncollato);
            if (smsCodeString != null) {
                // Raising isCopyText before the eight setText calls keeps afterTextChanged silent,
                // so focus does not jump between fields. The fields are reset and checked once
                // after the paste instead.
                isCopyText = true;
                smsCodeTex1.setText(String.valueOf(smsCodeString.charAt(0)));
                smsCodeTex2.setText(String.valueOf(smsCodeString.charAt(1)));
                smsCodeTex3.setText(String.valueOf(smsCodeString.charAt(2)));
                smsCodeTex4.setText(String.valueOf(smsCodeString.charAt(3)));
                smsCodeTex5.setText(String.valueOf(smsCodeString.charAt(4)));
                smsCodeTex6.setText(String.valueOf(smsCodeString.charAt(5)));
                smsCodeTex7.setText(String.valueOf(smsCodeString.charAt(6)));
                smsCodeTex8.setText(String.valueOf(smsCodeString.charAt(7)));
                isCopyText = false;
                // Runs once after all eight setText calls, replacing the per-edit reset that the
                // guard suppressed.
                clearCodeError();
                checkValidField();
            }
        }
    }


    // -------------------------------------------------------------------------
    // CLASSE INTERNA BackgroundRequestRegistrationCode
    // PROCESSO CHE RICHIEDE L'INVIO DEL CODICE VIA SMS E AVVIA IL TIMER DI ATTESA
    public class BackgroundRequestRegistrationCode extends AsyncTask<Void, Void, VerifyRegistrationReturn> {
        /**
         * Chooses resendMobileNumberValidation when true and the first request, with the listener,
         * when false.
         */
        public boolean resend;

        public BackgroundRequestRegistrationCode(boolean resend) {
            this.resend = resend;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (requestCodeTask == this) {
                requestCodeTask.cancel(true);
            }
        }

        /**
         * Runs off the UI thread; the result comes from the UserWizard call chosen by resend.
         */
        @Override
        public VerifyRegistrationReturn doInBackground(Void... voids) {
            // chiama la funzione che richiede il codice
            // Si passa il riferimento al listener per la successiva gestione

            if (this.resend) {
                return userWizard.resendMobileNumberValidation();
            } else {
                return userWizard.requestMobileNumberValidation(smsReciverListener);
            }


        }

        @Override
        public void onPostExecute(VerifyRegistrationReturn verifyRegistrationReturn) {
            super.onPostExecute(verifyRegistrationReturn);
            // Closes the waiting message opened in onPreExecute.
            CloseWaitingHelper.closeWaiting();

            requestCodeTask.cancel(true);
            // The countdown starts whatever result the request returned, since the result is not
            // checked here.
            backgroundTimer = new BackgroundTimer();
            backgroundTimer.execute();

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows the waiting message while the SMS request runs.
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }
    } // --- FINE CLASSE INTERNA -------------------------------------------------


    // -------------------------------------------------------------------------
    // CLASSE INTERNA BackgroundNextPage
    // PROCESSO CHE PASSA ALLA PROSSIMA VISTA
    public class BackgroundNextPage extends AsyncTask<Void, Void, Void> {
        public BackgroundNextPage() {
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            requestCodeTask.cancel(true);
        }

        /**
         * Sets the verified flag on the profile before updateUser so the update carries it.
         * Failures of the update or of the one-second sleep are only printed, so the pager still
         * moves on afterwards.
         */
        @Override
        public Void doInBackground(Void... voids) {
            guiWizard.getUserProfile().setMobile_verified(true);
            try {
                guiWizard.getUserWizard().updateUser();
                // Keeps the waiting message on screen for at least one second after the update.
                Thread.sleep(1000);
            } catch (UserServiceException | InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            CloseWaitingHelper.closeWaiting();
            // Moves the pager to the step number of the wizard's next asset.
            guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Marks the SMS step as done and hides the instruction before the update starts.
            smsChecked.setBackgroundResource(R.drawable.ic_enable_red); // ok check
            smsInstruction.setVisibility(View.INVISIBLE);
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }
    } // --- FINE CLASSE INTERNA -------------------------------------------------


    // -------------------------------------------------------------------------
    // CLASSE INTERNA BackgroundTimer
    // PROCESSO CHE MOSTRA IL TIMER DI ATTESA
    public class BackgroundTimer extends AsyncTask<Void, Void, Void> {
        /**
         * Counts 6, 5, 4, 3, 2, 1 with a one-second sleep after each, so the code box appears
         * after about six seconds.
         */
        public int secondsLeft = 6;

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        /**
         * cancel(true) interrupts the sleep. A cancelled task gets onCancelled instead of
         * onPostExecute, so a cancelled countdown does not reveal the code box.
         */
        @Override
        public Void doInBackground(Void... voids) {

            while (secondsLeft >= 1) {
                try {
                    publishProgress();
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                secondsLeft--;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // When the countdown ends it hides the timer, shows the code box and enables confirm
            // whatever the fields hold.
            super.onPostExecute(result);
            waitTimer.setVisibility(View.INVISIBLE);
            codeLayout.setVisibility(View.VISIBLE);
            confirmButton.setEnabled(true);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps manual confirm disabled while the countdown runs.
            confirmButton.setEnabled(false);
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            // Runs on the UI thread for each publishProgress call and shows the current
            // secondsLeft.
            waitTimer.setText(String.valueOf(secondsLeft));
        }
    } // --- FINE CLASSE INTERNA -------------------------------------------------

}
