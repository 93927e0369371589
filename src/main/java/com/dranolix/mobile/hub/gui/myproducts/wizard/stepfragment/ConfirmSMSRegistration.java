package com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.myproducts.wizard.GuiToolRegistrationWizard;
import com.dranolix.mobile.hub.gui.myproducts.wizard.ToolRegistrationAssetEnum;
import com.dranolix.mobile.hub.registration.sms.SmsReceiverListener;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.tool.wizard.ToolRegistrationWizard;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.Iterator;

/**
 * Wizard step where the user types the SMS code, one character per box across six boxes, before
 * the tool registration is sent.
 */
@Deprecated
public class ConfirmSMSRegistration extends FragmentWizard implements View.OnClickListener, TextWatcher {
    private EditText smsCodeTex1;
    private EditText smsCodeTex2;
    private EditText smsCodeTex3;
    private EditText smsCodeTex4;
    private EditText smsCodeTex5;
    private EditText smsCodeTex6;
    private String smsCodeText;
    private View view;
    private TextView wizardTitle;
    private Button confirmButton;
    private Button cancelButton;
    private TextView errorCodeTxt;
    private TaskRegistrationTool taskRegistrationTool;
    private BackgroundRequestRegistrationCode requestCodeTask;

    private SmsReceiverListener smsReciverListener;

    private GuiToolRegistrationWizard guiWizard;
    private ToolRegistrationWizard registrationWizard;
    private UserProfileBean userProfileBean;

    /**
     * Set from guiWizard.getNext() after registration, so the next step must be an
     * EndRegistration.
     */
    private EndRegistration endFragment;

    public ConfirmSMSRegistration(GuiToolRegistrationWizard guiWizard, OnCancelPressedListener onCancelListener) {
        super(ToolRegistrationAssetEnum.SMS_VALIDATION,
              ToolRegistrationAssetEnum.SMS_VALIDATION.getAssetId(),
              false, false,
              ToolRegistrationAssetEnum.SMS_VALIDATION.getTitleProperty(),
              onCancelListener);

        this.guiWizard = guiWizard;
    }


    /**
     * Called to do initial creation of a fragment.  This is called after
     * {@link #onAttach(Activity)} and before
     * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     *
     * <p>Note that this can be called while the fragment's activity is
     * still in the process of being created.  As such, you can not rely
     * on things like the activity's content view hierarchy being initialized
     * at this point.  If you want to do work once the activity itself is
     * created, see {@link #onActivityCreated(Bundle)}.
     *
     * <p>If your app's <code>Activity</code> is in the process of being destroyed,
     * {@link #getContext()} will be null and {@link #getActivity()} will return null.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     *
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     *                 any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     *                  UI should be attached to.  The fragment should not add the view itself,
     *                  but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_wizard_sms_confirm, container, false);
            // registrationWizard is assigned here, so onCreateView must run before onResume reads
            // the user profile from it.
            this.registrationWizard = guiWizard.getRegistrationWizard();
            wizardTitle = view.findViewById(R.id.title_message);
            confirmButton = view.findViewById(R.id.confirm_button);
            cancelButton = view.findViewById(R.id.cancel_button);
            smsCodeTex1 = view.findViewById(R.id.smsCodeText_1);
            smsCodeTex2 = view.findViewById(R.id.smsCodeText_2);
            smsCodeTex3 = view.findViewById(R.id.smsCodeText_3);
            smsCodeTex4 = view.findViewById(R.id.smsCodeText_4);
            smsCodeTex5 = view.findViewById(R.id.smsCodeText_5);
            smsCodeTex6 = view.findViewById(R.id.smsCodeText_6);
            errorCodeTxt = view.findViewById(R.id.errorCodeTxt);

            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            smsCodeTex1.addTextChangedListener(this);
            smsCodeTex2.addTextChangedListener(this);
            smsCodeTex3.addTextChangedListener(this);
            smsCodeTex4.addTextChangedListener(this);
            smsCodeTex5.addTextChangedListener(this);
            smsCodeTex6.addTextChangedListener(this);

            //region set smsReciverListener
            smsReciverListener = new SmsReceiverListener() {

                @Override
                public void smsNotValid(String smsText) {
                }

                @Override
                public void providerNotValid(String provider) {
                }

                // This listener starts registration at most once: a repeated code is ignored while
                // a task exists. An AsyncTask instance can run only once, so a new one is created.
                @Override
                public void onValidationCodeReceive(String validationCode) {
                    if (taskRegistrationTool == null) {
                        taskRegistrationTool = new TaskRegistrationTool();
                        taskRegistrationTool.execute();
                    }
                }
            };
            //endregion

            smsCodeTex1.requestFocus();
        } else {
            // View already defined, ignore it
            container.removeView(view);
        }
        return view;
    }

    /**
     * Stops the code request task if it is still pending when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (requestCodeTask != null) {
            requestCodeTask.cancel(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * One watcher serves all six boxes, so the changed box is found by focus, not by the editable.
     * Any edit clears the error styling left by a failed confirm.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        //try clean all background
        smsCodeTex1.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex2.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex3.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex4.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex5.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex6.setBackgroundResource(R.drawable.text_field_simple);
        errorCodeTxt.setVisibility(View.GONE);
        //move cursor
        if (smsCodeTex1.isFocused() && !EditTextEmptyChecker.isEmpty(smsCodeTex1)) {
            // A filled box moves focus to the next one, and the sixth wraps to the first. Emptying
            // a box leaves focus where it is.
            smsCodeTex2.requestFocus();
        } else if (smsCodeTex2.isFocused() && !EditTextEmptyChecker.isEmpty(smsCodeTex2)) {
            smsCodeTex3.requestFocus();
        } else if (smsCodeTex3.isFocused() && !EditTextEmptyChecker.isEmpty(smsCodeTex3)) {
            smsCodeTex4.requestFocus();
        } else if (smsCodeTex4.isFocused() && !EditTextEmptyChecker.isEmpty(smsCodeTex4)) {
            smsCodeTex5.requestFocus();
        } else if (smsCodeTex5.isFocused() && !EditTextEmptyChecker.isEmpty(smsCodeTex5)) {
            smsCodeTex6.requestFocus();
        } else if (smsCodeTex6.isFocused() && !EditTextEmptyChecker.isEmpty(smsCodeTex6)) {
            smsCodeTex1.requestFocus();
        }

        // Runs after every change so the confirm button tracks the current contents.
        checkValidField();
    }

    /**
     * Confirm is enabled only while all six boxes are non-empty. A single empty box disables it.
     */
    public void checkValidField() {
        //check valid fields
        final boolean isValidfield = !EditTextEmptyChecker.isEmpty(smsCodeTex1) &&
                !EditTextEmptyChecker.isEmpty(smsCodeTex2) &&
                !EditTextEmptyChecker.isEmpty(smsCodeTex3) &&
                !EditTextEmptyChecker.isEmpty(smsCodeTex4) &&
                !EditTextEmptyChecker.isEmpty(smsCodeTex5) &&
                !EditTextEmptyChecker.isEmpty(smsCodeTex6);
        confirmButton.setEnabled(isValidfield);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button: {
                // Cancel goes back through the activity rather than through the cancel listener
                // given to the constructor.
                MainContext.getInstance().getActivity().onBackPressed();
                break;
            }

            case R.id.confirm_button: {
                // Characters are joined in box order. For example, boxes holding 1,2,3,4,5,6 give
                // "123456".
                smsCodeText = smsCodeTex1.getText().toString() +
                        smsCodeTex2.getText().toString() +
                        smsCodeTex3.getText().toString() +
                        smsCodeTex4.getText().toString() +
                        smsCodeTex5.getText().toString() +
                        smsCodeTex6.getText().toString();
                if(!smsCodeText.equals("")){
                    VerifyRegistrationReturn verifyRegistrationReturn =  checkSmsCode();
                    // Only OK or CODE_MATCH start the registration. Any other result, null
                    // included, marks all six boxes as errors until the next edit.
                    if(verifyRegistrationReturn == VerifyRegistrationReturn.OK || verifyRegistrationReturn == VerifyRegistrationReturn.CODE_MATCH) {
                        // make the registration
                        taskRegistrationTool = new TaskRegistrationTool();
                        taskRegistrationTool.execute();
                    }
                    else {
                        smsCodeTex1.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex2.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex3.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex4.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex5.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex6.setBackgroundResource(R.drawable.editbox_error);
                        errorCodeTxt.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    public VerifyRegistrationReturn checkSmsCode() {
        return null;
    }

    /**
     * Shows the waiting dialog while it runs and closes it on completion.
     */
    public class BackgroundRequestRegistrationCode extends AsyncTask<Void, Void, VerifyRegistrationReturn> {
        @Override
        public VerifyRegistrationReturn doInBackground(Void... voids) {
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }

        @Override
        public void onPostExecute(VerifyRegistrationReturn verifyRegistrationReturn) {
            super.onPostExecute(verifyRegistrationReturn);
            CloseWaitingHelper.closeWaiting();
            requestCodeTask.cancel(true);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // onPause clears the field before this callback runs
            if (requestCodeTask != null) {
                requestCodeTask.cancel(true);
            }
        }
    }

    /**
     * Sends the registration, then fetches the activation pin and checks for consoles. The results
     * are handed to the end step.
     */
    public class TaskRegistrationTool extends AsyncTask<Void, Void, UserResponse> {
        /**
         * These fields are written in doInBackground and read in onPostExecute. AsyncTask makes
         * the background writes visible to the UI thread.
         */
        private String activationToolCode = "";
        private ToolModelView actualTool;
        private Boolean haveConsole = Boolean.FALSE;

        /**
         * <p>Runs on the UI thread before {@link #doInBackground}.
         *
         * @see #onPostExecute
         * @see #doInBackground
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }

        @Override
        public UserResponse doInBackground(Void... voids) {
            UserResponse response = null;
            try {
                // register the tool
                response = registrationWizard.sendRegistration(userProfileBean);
                // The pin and console flag are filled only on an OK response. Otherwise they keep
                // "" and FALSE.
                if (response.getResponseType() == UserResponseType.OK) {
                    // if everything is fine get the activation pin
                    activationToolCode = MainContext.getInstance().getMainServices().getProfileToolService()
                            .getActivationPin(registrationWizard.getTools());

                    // After the loop, actualTool holds the last tool in the list. haveConsole is
                    // TRUE if any tool is a console.
                    Iterator<ToolModelView> i = registrationWizard.getToolViews().iterator();
                    while (i.hasNext()) {
                        actualTool = i.next();
                        if(actualTool.getTool().isConsole()){
                            haveConsole = Boolean.TRUE;
                        }
                    }
                }
            } catch (KctException e) {
                // A KctException is logged, and whatever response was assigned so far is returned.
                e.printStackTrace();
            }

            return response;
        }

        /**
         * <p>Runs on the UI thread after {@link #doInBackground}. The
         * specified result is the value returned by {@link #doInBackground}.</p>
         *
         * <p>This method won't be invoked if the task was cancelled.</p>
         *
         * @param response The result of the operation computed by {@link #doInBackground}.
         * @see #onPreExecute
         * @see #doInBackground
         * @see #onCancelled(Object)
         */
        @Override
        public void onPostExecute(UserResponse response) {
            super.onPostExecute(response);
            CloseWaitingHelper.closeWaiting();
            // getNext supplies the end step, and the cast fails if it is not an EndRegistration.
            endFragment = (EndRegistration) guiWizard.getNext();

            if (response.getResponseType() == UserResponseType.OK) {
                endFragment.setFinishImage(true, haveConsole);
                endFragment.setBoxCode(activationToolCode);
                endFragment.setActualToolModelView(actualTool);
            } else {
                // The error text is the translated response type, then a space, then the serials
                // list as text.
                String errorMessage = TranslationUtil.getStringByMessageId(response.getResponseType().getTranslationProperty())
                        + " " + response.getKctResponse().getSerials().toString();
                endFragment.setFinishImage(false, false);
                endFragment.setFinishMessage(TranslationUtil.getStringByMessageId("error_registration"));
                endFragment.setErrorMessage(errorMessage);
            }

            // Hiding the keyboard can fail, for example when the fragment no longer has a context.
            // The failure is logged and the wizard still moves on.
            try {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Jumps the pager straight to the end step's index.
            guiWizard.getViewPager().setCurrentItem(endFragment.getWizardAssetEnum().getStep());
        }
    }

    /**
     * Cancels and drops the code request, so a later onCancelled sees the field as null.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (requestCodeTask != null) {
            this.requestCodeTask.cancel(true);
            this.requestCodeTask = null;
        }
    }

    /**
     * Each resume reloads the user profile and starts a fresh request task. Together with onPause,
     * this keeps at most one request task per resumed period.
     */
    @Override
    public void onResume() {
        super.onResume();
        userProfileBean = registrationWizard.getUserProfile();
        requestCodeTask = new BackgroundRequestRegistrationCode();
        requestCodeTask.execute();
    }
}
