/*
 * Collects a user's name, surname, mobile number with dialling code, WhoAmI role and language for
 * the user registration or edit wizard, then submits them. onCreateView binds three spinners and
 * three text fields. Each spinner listener writes its choice straight into the wizard's
 * UserProfileBean, while text edits only toggle the confirm button through checkEmptyField. On
 * confirm, checkValidField highlights every missing field; if all pass, the name, surname and
 * normalized phone go into the profile and TaskRegistrationUser updates or registers the user off
 * the UI thread, then shows an error or advances the wizard's ViewPager. guiWizard must be set, by
 * the first constructor or setGuiWizard, before the view is created, because onCreateView and
 * checkEmptyField dereference it.
 */
package com.dranolix.mobile.hub.gui.user.wizard.stepfragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.WhoAmI;
import com.dranolix.mobile.hub.MainKeylineHubActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.EditTextEmptyChecker;
import com.dranolix.mobile.hub.gui.user.wizard.GuiUserWizard;
import com.dranolix.mobile.hub.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.hub.gui.user.wizard.adapter.TelephoneCodeAdapterRecycler;
import com.dranolix.mobile.hub.gui.user.wizard.adapter.WhoAmIAdapterRecycler;
import com.dranolix.mobile.hub.language.LanguageBean;
import com.dranolix.mobile.hub.language.LanguageUtil;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;
import com.dranolix.mobile.hub.user.wizard.UserRegistrationWizard;
import com.dranolix.mobile.hub.util.TelephoneNumberUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wizard step fragment that is its own click listener for the confirm and cancel buttons and its
 * own TextWatcher for the three text fields, so both buttons and all three fields report to the
 * same callbacks.
 */
public class PersonalDataRegistration extends FragmentWizard implements OnClickListener, TextWatcher {
    /**
     * Profile taken from guiWizard when the view is built; the edit-mode prefill and the
     * phone-unchanged check on confirm read from it.
     */
    private UserProfileBean userProfileBean;
    private View view;
    private EditText name;
    private EditText surname;
    private Spinner telephonCodeSpinner;
    private EditText smartphone;
    private Spinner whoiamSpinner;
    private Spinner languageSpinner;
    private List<TelephoneNumberCode> telephoneCodeList = TelephoneNumberUtil.getPhoneCode();
    private List<WhoAmI> whoAmIList = new ArrayList<WhoAmI>();
    private List<LanguageBean> languageList = LanguageUtil.getAvailableLanguages();
    private WhoAmIAdapterRecycler spinnerWhoAmIAdapter;
    private TelephoneCodeAdapterRecycler telephonCodeAdapter;
    private ArrayAdapter<LanguageBean> spinnerLanguageAdapter;
    private TextView errorRegistration;
    private AppCompatButton confirmButton;
    private AppCompatButton cancelButton;
    private GuiUserWizard guiWizard;
    private TextView wizardTitle;
    /**
     * Written by the dialling-code listener, which ends up storing the selected entry's code here
     * whichever branch runs; nothing shown reads it.
     */
    private String telephonCodeComplete;
    /**
     * True only while a non-zero row of the dialling-code spinner is selected; checkValidField
     * rejects the form while it is false.
     */
    private boolean isTelephoneCodeSelected;
    /**
     * Kept so the running AsyncTask has a reference; a new task is created on each valid confirm.
     */
    private TaskRegistrationUser firstRegistrationTask;
    private MainKeylineHubActivity mainActivity;

    /**
     * The super call passes the step enum, its asset id, two false flags, the USER_DATA title
     * property and the cancel listener to FragmentWizard.
     */
    public PersonalDataRegistration(GuiUserWizard guiWizard, WizardAssetEnum wizardAssetEnum, OnCancelPressedListener onCancelPressedListener){
        super(wizardAssetEnum, wizardAssetEnum.getAssetId(), false, false, UserRegistrationAssetEnum.USER_DATA.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    /**
     * Leaves guiWizard null; callers of this constructor must call setGuiWizard before the view is
     * created. Android needs a public no-argument constructor to recreate fragments.
     */
    public PersonalDataRegistration(){

    }

    @Override
    public void setWizardAssetEnum(WizardAssetEnum wizardAssetEnum){
        super.setWizardAssetEnum(wizardAssetEnum);
    }

    @Override
    public void setOnCancelPressedListener(OnCancelPressedListener onCancelPressedListener){
        super.setOnCancelPressedListener(onCancelPressedListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to container, because the fragment framework adds the
        // returned view itself.
        view = inflater.inflate(R.layout.fragment_wizard_user_data, container, false);
        name = (EditText)view.findViewById(R.id.name_registration);
        surname = (EditText)view.findViewById(R.id.surname_registration);
        telephonCodeSpinner = (Spinner)view.findViewById(R.id.smartphone_telcode_registration);
        smartphone = (EditText)view.findViewById(R.id.smartphone_registration);
        whoiamSpinner = (Spinner)view.findViewById(R.id.whoiam_registration);
        languageSpinner = (Spinner) view.findViewById(R.id.language_registration);
        errorRegistration = (TextView)view.findViewById(R.id.error_first_registration);
        wizardTitle = (TextView)view.findViewById(R.id.title_message);
        confirmButton = (AppCompatButton)view.findViewById(R.id.confirm_button);
        cancelButton = (AppCompatButton)view.findViewById(R.id.cancel_button);

        confirmButton.setText(R.string.wizard_confirm);
        // Without a wizard, userProfileBean stays null, and the later getState and getConfirmedAt
        // calls would throw.
        if(guiWizard!=null)
            userProfileBean = guiWizard.getUserProfile();

        mainActivity = MainContext.getInstance().getMainActivity();
        // In a new registration, the stored dialling code (kept in the profile's state field) is
        // cleared, so the spinner starts with no code chosen.
        if (guiWizard!=null && !guiWizard.getUserWizard().isEditWizard()){
            guiWizard.getUserProfile().setState(null);
            isTelephoneCodeSelected = false;
        }
        telephonCodeAdapter = new TelephoneCodeAdapterRecycler(MainContext.getInstance().getActivity(), R.layout.spinner_row_telephone_code, telephoneCodeList);
        telephonCodeSpinner.setAdapter(telephonCodeAdapter);
        // Registered before setSelection below, so the initial selection is handled here as well
        // and updates the profile's state and the selection flag.
        telephonCodeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 counts as "no code", e.g. selecting row 0 sets state to null and makes
                // checkValidField flag the phone field, while row 5 stores
                // telephoneCodeList.get(5).getCode() as the state.
                if(i!=0){
                    telephonCodeSpinner.setBackgroundResource(R.drawable.spinner_background);
                    guiWizard.getUserProfile().setState(telephoneCodeList.get(i).getCode());
                    telephonCodeComplete = telephoneCodeList.get(i).getDescription();
                    isTelephoneCodeSelected = true;
                }
                else {
                    guiWizard.getUserProfile().setState(null);
                    isTelephoneCodeSelected = false;
                    telephonCodeComplete = "";
                }
                telephonCodeSpinner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.spinner_background, null));
                telephonCodeComplete = telephoneCodeList.get(i).getCode();
                checkEmptyField();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Maps the stored code back to a spinner row through the adapter; for a new registration
        // the state was just cleared above, so this looks up null.
        telephonCodeSpinner.setSelection(telephonCodeAdapter.getIdByCode(userProfileBean.getState()));

        // The role spinner lists every WhoAmI value in enum order, and the listener stores the
        // entry at the same index.
        whoAmIList = Arrays.asList(WhoAmI.values());
        spinnerWhoAmIAdapter = new WhoAmIAdapterRecycler(MainContext.getInstance().getActivity(), R.layout.spinner_row, whoAmIList);
        whoiamSpinner.setAdapter(spinnerWhoAmIAdapter);
        whoiamSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                whoiamSpinner.setBackgroundResource(R.drawable.spinner_background);
                try {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }catch(Exception e){
                    e.printStackTrace();
                }
                guiWizard.getUserProfile().setWhoAmI(whoAmIList.get(i));
                checkEmptyField();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A stored role is preselected only once the profile has a confirmation timestamp;
        // otherwise the first row is selected.
        if (null!=userProfileBean.getConfirmedAt())
            whoiamSpinner.setSelection(spinnerWhoAmIAdapter.getIdByCode(userProfileBean.getWhoAmI().getCode()));
        else
            whoiamSpinner.setSelection(0);

        // Filled with every entry from LanguageUtil.getAvailableLanguages(), so a row index
        // matches its index in languageList.
        spinnerLanguageAdapter = new ArrayAdapter<LanguageBean>(MainContext.getInstance().getActivity(), R.layout.spinner_row, R.id.spinnerrowtext);
        spinnerLanguageAdapter.addAll(languageList);
        languageSpinner.setAdapter(spinnerLanguageAdapter);
        languageSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                languageSpinner.setBackgroundResource(R.drawable.spinner_background);
                try {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(PersonalDataRegistration.this.view.getWindowToken(), 0);
                }catch(Exception e){
                    e.printStackTrace();
                }
                UserProfileBean userProfile = guiWizard.getUserProfile();

                // Row 0 leaves the language null, which keeps the confirm button inactive and
                // fails validation. Any other row stores the locale's language code and also saves
                // that locale through the language context right away.
                if(i!=0) {
                    userProfile.setLanguage(languageList.get(i).getLocale().getLanguage());
                    MainContext.getInstance().getLanguageContext().saveToParameters(languageList.get(i).getLocale());
                } else
                    userProfile.setLanguage(null);

                checkEmptyField();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Preselects the row for the profile's stored language code.
        languageSpinner.setSelection(LanguageUtil.getIdByCode(guiWizard.getUserProfile().getLanguage()));

        // All three fields share this fragment's afterTextChanged, so any edit re-evaluates the
        // confirm button.
        name.addTextChangedListener(this);
        surname.addTextChangedListener(this);
        smartphone.addTextChangedListener(this);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The stored name, surname and phone are filled in only when editing an existing user.
        if(guiWizard!=null && guiWizard.getUserWizard().isEditWizard())
            refreshField();
        // Sets the confirm button's initial state from whatever the listeners and prefill have put
        // in place.
        checkEmptyField();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id, since this one listener serves both buttons.
        switch (v.getId()){
            case R.id.cancel_button:
                getOnCancelPressedListener().onCancelListener();
                break;
            case R.id.confirm_button:
                // The button is only activated, never disabled, so a tap on an incomplete form
                // still lands here and checkValidField marks the missing fields.
                if(checkValidField()){
                    guiWizard.getUserWizard().getUserProfile().setName(name.getText().toString());
                    guiWizard.getUserWizard().getUserProfile().setSurname(surname.getText().toString());
                    // Skips re-validation when the stored mobile matches the typed number, either
                    // bare or with the selected prefix in front, and the profile says it is
                    // verified. Otherwise the number is normalized and flagged for validation.
                    if((userProfileBean != null) && (userProfileBean.getPhoneMobile() != null) && (userProfileBean .getPhoneMobile().equals(telephoneCodeList.get((int)telephonCodeSpinner.getSelectedItemId()).getTelephonePrefix() + smartphone.getText().toString())|| userProfileBean .getPhoneMobile().equals(smartphone.getText().toString())) && userProfileBean.isMobile_verified()){
                        guiWizard.setMobileNumberToBeValidated(false);
                    }else{
                        // The selected item id is used directly as an index into
                        // telephoneCodeList, so the adapter's ids must equal list positions.
                        TelephoneNumberCode telephoneNumberCode = telephoneCodeList.get((int)telephonCodeSpinner.getSelectedItemId());
                        String[] phoneStr = TelephoneNumberUtil.getNationalNumber(smartphone.getText().toString(),telephoneNumberCode.getCode());
                        // Joins the first two parts returned by getNationalNumber behind a plus
                        // sign, e.g. {"39","3331234567"} gives "+393331234567". A null or shorter
                        // result stores an empty string.
                        String mobileStr = (phoneStr!=null && phoneStr.length>1)?"+"+phoneStr[0]+phoneStr[1]:"";
                        guiWizard.getUserWizard().getUserProfile().setPhoneMobile(mobileStr);
                        guiWizard.getUserWizard().setTelephoneNumberCode(telephoneNumberCode);
                        guiWizard.setMobileNumberToBeValidated(true);
                    }

                    // An AsyncTask can run only once, so each confirm creates a fresh instance.
                    firstRegistrationTask = new TaskRegistrationUser();
                    firstRegistrationTask.execute();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Checks every field without returning early, so all invalid fields are highlighted in one
     * pass. Each failure shows the same "complete all fields" message, and each passing field has
     * its normal background restored.
     */
    private boolean checkValidField(){
        boolean validField = true;
        errorRegistration.setVisibility(View.GONE);
        if(EditTextEmptyChecker.isEmpty(name)) {
            name.setBackgroundResource(R.drawable.editbox_error);
            validField = false;
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
        } else
            name.setBackgroundResource(R.drawable.editable_text_input);
        if(EditTextEmptyChecker.isEmpty(surname)) {
            surname.setBackgroundResource(R.drawable.editbox_error);
            validField = false;
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
        } else surname.setBackgroundResource(R.drawable.editable_text_input);
        // A missing dialling code marks both the code spinner and the number field as errors, even
        // when a number has been typed.
        if(!isTelephoneCodeSelected){
            //Invalida smartphone
            smartphone.setBackgroundResource(R.drawable.editbox_error);
            validField = false;
            errorRegistration.setVisibility(View.VISIBLE);
            if (!isTelephoneCodeSelected) {
                errorRegistration.setText(R.string.error_complete_all_field);
            }
            telephonCodeSpinner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.editbox_error, null));
        } else{
            telephonCodeSpinner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.spinner_background, null));
            smartphone.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.editbox_active, null));
        }
        // Runs after the dialling-code check, so its background choice for the number field is the
        // one that remains.
        if(EditTextEmptyChecker.isEmpty(smartphone)) {
            smartphone.setBackgroundResource(R.drawable.editbox_error);
            validField = false;
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
        } else  smartphone.setBackgroundResource(R.drawable.editable_text_input);
        // Both null and WhoAmI.NOT_SELECTED count as no role chosen.
        if (guiWizard.getUserWizard().getUserProfile().getWhoAmI()==null || guiWizard.getUserWizard().getUserProfile().getWhoAmI() == WhoAmI.NOT_SELECTED) {
            whoiamSpinner.setBackgroundResource(R.drawable.editbox_error);
            validField = false;
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
        } else whoiamSpinner.setBackgroundResource(R.drawable.spinner_background);
        // Null language means row 0 of the language spinner is selected.
        if (guiWizard.getUserWizard().getUserProfile().getLanguage()==null ) {
            languageSpinner.setBackgroundResource(R.drawable.editbox_error);
            validField = false;
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
        } else languageSpinner.setBackgroundResource(R.drawable.spinner_background);
        return validField;
    }

    /**
     * Only toggles the activated look of the confirm button; it changes no field backgrounds and
     * hides no error text.
     */
    public void checkEmptyField(){
        if (guiWizard.getUserProfile().getWhoAmI() != WhoAmI.NOT_SELECTED && !EditTextEmptyChecker.isEmpty(name) && !EditTextEmptyChecker.isEmpty(surname) && !EditTextEmptyChecker.isEmpty(smartphone) && guiWizard.getUserWizard().getUserProfile().getWhoAmI() != null && guiWizard.getUserWizard().getUserProfile().getLanguage()!=null){
            confirmButton.setActivated(true);
        } else {
            confirmButton.setActivated(false);
        }
    }

    /**
     * Fills the text fields from the stored profile. The dialling code is aligned with the SIM
     * first, because the prefix removed from the number depends on the selected code.
     */
    public void refreshField(){
        checkTelephoneGranted();
        if(userProfileBean!=null){
            name.setText(userProfileBean.getName()==null?"":userProfileBean.getName());
            surname.setText(userProfileBean.getSurname()!=null?userProfileBean.getSurname():"");
            // Example: with prefix "+39" selected, a stored "+393331234567" shows as "3331234567".
            // A number without that prefix is shown unchanged.
            if (userProfileBean.getPhoneMobile()!=null){
                if(userProfileBean .getPhoneMobile().startsWith(telephoneCodeList.get((int)telephonCodeSpinner.getSelectedItemId()).getTelephonePrefix()))
                    smartphone.setText(userProfileBean.getPhoneMobile().substring(telephoneCodeList.get((int)telephonCodeSpinner.getSelectedItemId()).getTelephonePrefix().length()));
                else
                    smartphone.setText(userProfileBean.getPhoneMobile());
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a phone permission granted while the fragment was paused
        // preselects the SIM country's code.
        checkTelephoneGranted();
    }

    // Preselects the dialling code from the SIM country when a phone permission is granted.
    public void checkTelephoneGranted() {
        TelephonyManager mgr = (TelephonyManager) MainContext.getInstance().getMainActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Any one of the three permissions is enough to read the SIM country.
        if ((ContextCompat.checkSelfPermission(MainContext.getInstance().getContext(),Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(MainContext.getInstance().getContext(),Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(MainContext.getInstance().getContext(),Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            // getSimCountryIso returns the SIM provider's ISO country code, which the adapter maps
            // to a spinner row.
            String countryCodeSelected = mgr.getSimCountryIso();
            telephonCodeSpinner.setSelection(telephonCodeAdapter.getIdByCountryCode(countryCodeSelected));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluates the confirm button on each edit, then resets the focused field's
        // background, clearing any error highlight left by checkValidField.
        checkEmptyField();
        if(mainActivity.getCurrentFocus()!= null) {
            mainActivity.getCurrentFocus().setBackgroundResource(R.drawable.editable_text_input);
        }
    }

    /**
     * Used with the no-argument constructor; must be called before onCreateView.
     */
    public void setGuiWizard(GuiUserWizard guiWizard) {
        this.guiWizard = guiWizard;
    }

    /**
     * Sends the collected profile on a background thread, bracketed by a waiting dialog on the UI
     * thread.
     */
    public class TaskRegistrationUser extends AsyncTask<Void, Void, UserResponse> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows a waiting dialog with the translated "wait.message" text before the network
            // call starts.
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false,null);
        }

        @Override
        public UserResponse doInBackground(Void... params) {

            UserResponse userResponse = null;
            try {

                // A confirmed email means the user already exists, so the profile is updated and
                // the chosen language is saved to parameters. Otherwise a new registration is
                // sent, but only when the wizard is a UserRegistrationWizard, as the cast
                // requires.
                if (guiWizard.getUserWizard().isEmailConfirmed()) {
                    userResponse = guiWizard.getUserWizard().updateUser();
                    MainContext.getInstance().getLanguageContext().saveToParameters(LanguageUtil.getLanguageFromLanguageId(userProfileBean.getLanguage()));
                }else{
                    if(guiWizard.getUserWizard().isRegistrationWizard()) {
                        userResponse = ((UserRegistrationWizard) guiWizard.getUserWizard()).sendRegistration();
                    }
                }
            } catch (KctException | UserServiceException e) {
                e.printStackTrace();
            }

            return userResponse;
        }

        @Override
        public void onPostExecute(UserResponse userResponse) {
            super.onPostExecute(userResponse);
            // The waiting dialog is closed before either the error or the next step is shown.
            CloseWaitingHelper.closeWaiting();

            // A null response and any non-OK type are treated as failures.
            if (userResponse == null || UserResponseType.OK != userResponse.getResponseType()) {
                String errorMessage = view.getResources().getString(R.string.application_app_login_error_genericError);

                if (userResponse != null) {
                    // For a non-OK response, the message is the translated response type followed
                    // by the serials from the underlying service response.
                    errorMessage = TranslationUtil.getStringByMessageId((userResponse.getResponseType().getTranslationProperty())) + " " + userResponse.getKctResponse().getSerials().toString();
                }
                errorRegistration.setVisibility(View.VISIBLE);
                errorRegistration.setText(errorMessage);

            }else{
                // On success, the pager moves to the step index of the wizard's next page.
                guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
            }
        }
    }
}
