/*
 * Wizard step that collects an email, a new password with its confirmation, and acceptance of the
 * privacy and EULA terms for a new account. Each text edit and each checkbox click recomputes
 * whether all inputs are filled, and toggles the confirm button's activated look to match.
 * Pressing confirm runs full validation through the registration wizard's validators and
 * highlights failing fields. On success it writes email, password and both acceptance flags into
 * the shared user profile, then moves the wizard's view pager to the next step. The listeners use
 * the views bound in onCreateView and the guiWizard passed to the constructor.
 */
package com.dranolix.mobile.hub.gui.user.wizard.stepfragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.hub.MainKeylineHubActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;
import com.dranolix.mobile.hub.gui.eulaprivacy.EulaPrivacyShow;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.EditTextEmptyChecker;
import com.dranolix.mobile.hub.gui.user.wizard.GuiUserRegistrationWizard;
import com.dranolix.mobile.hub.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class NewAccountRegistration extends FragmentWizard implements TextWatcher, View.OnClickListener {

    private MainKeylineHubActivity mainActivity;
    private GuiUserRegistrationWizard guiWizard;
    private View view;
    private TextView explainError;
    private EditText mail;
    private EditText userNewPassword;
    private EditText userConfirmPassword;
    private AppCompatButton confirmButton;
    private CheckBox privacyCheckBox;

    private TextView privacy;
    private TextView eula;

    private AppCompatButton cancelButton;
    private TextView confirmText;

    /**
     * Leaves guiWizard unset, so the validation and click paths need an instance built with the
     * three-argument constructor.
     */
    public NewAccountRegistration() {
    }

    public NewAccountRegistration(GuiUserRegistrationWizard guiWizard, WizardAssetEnum wae, OnCancelPressedListener onCancelPressedListener) {
        // The title always comes from CREATE_NEW_ACCOUNT, whatever asset enum is passed; wae
        // supplies both the asset and its id.
        super(wae, wae.getAssetId(), false, false, UserRegistrationAssetEnum.CREATE_NEW_ACCOUNT.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        view = inflater.inflate(R.layout.fragment_wizard_user_start, container, false);
        mail = view.findViewById(R.id.mail_registration);
        userNewPassword = view.findViewById(R.id.password_registration);
        userConfirmPassword = view.findViewById(R.id.password_registration_confirm);
        confirmButton = view.findViewById(R.id.confirm_button);

        privacyCheckBox = view.findViewById(R.id.privacy_radio);
        explainError = view.findViewById(R.id.explain_error);
        privacy = view.findViewById(R.id.privacy);
        eula = view.findViewById(R.id.eula);
        cancelButton = view.findViewById(R.id.cancel_button);
        confirmText = view.findViewById(R.id.accept);

        confirmButton.setText(TranslationUtil.getStringByMessageId("wizard_confirm"));
        privacy.setText(Html.fromHtml(TranslationUtil.getStringByMessageId("dialog_privacy"), 0));
        eula.setText(Html.fromHtml(TranslationUtil.getStringByMessageId("dialog_conditions"), 0));

        privacy.setOnClickListener(this);
        eula.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        privacyCheckBox.setOnClickListener(this);

        mail.addTextChangedListener(this);
        userNewPassword.addTextChangedListener(this);
        userConfirmPassword.addTextChangedListener(this);

        cancelButton.setOnClickListener(this);

        // Starts deactivated since all fields are empty. Activation only changes the button's
        // visual state, so clicks still reach onClick, which validates again.
        confirmButton.setActivated(false);

        // afterTextChanged reads the focused view from this activity, so it must be set before the
        // user can type.
        mainActivity = MainContext.getInstance().getMainActivity();

        return view;
    }

    /**
     * Returns true only when the email is valid, the password and its confirmation pass, and the
     * checkbox is checked. Each check sets or clears its own error styling, and the shared error
     * text keeps the last failing message. For example, a bad email plus a short password shows
     * only the too-short message.
     */
    private boolean checkValidField() {
        boolean isValid = false;

        // Hidden first so a message from an earlier attempt disappears once every check passes.
        explainError.setVisibility(View.GONE);
        if (!guiWizard.getRegistrationWizard().isValidEmail(mail.getText().toString())) {
            mail.setBackgroundResource(R.drawable.editbox_error);

            explainError.setVisibility(View.VISIBLE);
            explainError.setText(TranslationUtil.getStringByMessageId("error_email_not_valid"));
        } else {
            // The email check is the only place isValid becomes true; the later checks can only
            // clear it.
            isValid = true;
            mail.setBackgroundResource(R.drawable.editable_text_input);
        }


        // A weak password or a mismatched confirmation marks both password fields, since either
        // one may be at fault.
        if (!guiWizard.getRegistrationWizard().isValidPassword(userNewPassword.getText().toString()) || !guiWizard.getRegistrationWizard().isValidConfirmPassword(userNewPassword.getText().toString(), userConfirmPassword.getText().toString())) {
            isValid = false;
            userNewPassword.setBackgroundResource(R.drawable.editbox_error);
            userConfirmPassword.setBackgroundResource(R.drawable.editbox_error);
            explainError.setVisibility(View.VISIBLE);
            // Picks the message: if the password itself fails, the too-short text; otherwise only
            // the confirmation failed and the not-valid text is shown.
            if (!guiWizard.getRegistrationWizard().isValidPassword(userNewPassword.getText().toString())) {
                explainError.setText(R.string.error_password_to_short);
            } else {
                explainError.setText(R.string.error_password_not_valid);
            }
        } else {
            userNewPassword.setBackgroundResource(R.drawable.editable_text_input);
            userConfirmPassword.setBackgroundResource(R.drawable.editable_text_input);
        }

        // An unchecked box sets no error text; it only recolors the privacy, eula and accept
        // labels in the brand colour to draw attention.
        if (!privacyCheckBox.isChecked()) {
            isValid = false;
            privacy.setTextColor(getResources().getColor(R.color.brand_primary, null));
            eula.setTextColor(getResources().getColor(R.color.brand_primary, null));
            confirmText.setTextColor(getResources().getColor(R.color.brand_primary, null));
        } else {
            privacy.setTextColor(getResources().getColor(R.color.neutral_dark_middle, null));
            eula.setTextColor(getResources().getColor(R.color.neutral_dark_middle, null));
            confirmText.setTextColor(getResources().getColor(R.color.neutral_dark_middle, null));
        }

        return isValid;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        checkEmptyField();
        if (mainActivity.getCurrentFocus() != null) {
            mainActivity.getCurrentFocus().setBackgroundResource(R.drawable.editable_text_input);
        }

    }

    /**
     * Activates confirm only when the mail and both password fields are non-empty and the box is
     * checked; empty means as judged by EditTextEmptyChecker.
     */
    public void checkEmptyField() {
        if (EditTextEmptyChecker.isEmpty(mail) || EditTextEmptyChecker.isEmpty(userConfirmPassword) || EditTextEmptyChecker.isEmpty(userNewPassword) || !privacyCheckBox.isChecked()){
            confirmButton.setActivated(false);
        }else {
            confirmButton.setActivated(true);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves all clickable views, so the view id selects the action.
        switch (v.getId()) {
            case R.id.confirm_button: {

                // On failure nothing more happens here; checkValidField has already shown the
                // errors and the user stays on this step.
                if (!(checkValidField())) {
                } else {
                    guiWizard.getRegistrationWizard().getUserProfile().getUserBean().setEmail(mail.getText().toString());
                    guiWizard.getRegistrationWizard().getUserProfile().getUserBean().setPassword(userNewPassword.getText().toString());
                    guiWizard.getRegistrationWizard().getUserProfile().setPrivacy(true);
                    guiWizard.getRegistrationWizard().getUserProfile().setEula(true);
                    // Jumps to the step number of the next wizard asset, after the profile is
                    // filled so later steps see the entered data.
                    guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());

                }

            }
            break;
            case R.id.cancel_button:
                try {
                    // The typed email is kept even on cancel; any failure storing it is printed
                    // and the cancel listener is still notified.
                    guiWizard.getRegistrationWizard().getUserProfile().getUserBean().setEmail(mail.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getOnCancelPressedListener().onCancelListener();
                break;
            case R.id.privacy_radio:
                // Checkbox clicks do not trigger the text watcher, so activation and error
                // highlighting are refreshed here, then the soft keyboard is hidden.
                checkEmptyField();
                checkValidField();
                try {
                    // Any failure obtaining the input service or hiding the keyboard is printed
                    // and ignored.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.privacy:
                // Opens the privacy content through EulaPrivacyShow using the app's main context;
                // the eula case below does the same for the terms.
                EulaPrivacyShow.LoadFromHtmlPrivacy(MainContext.getInstance());
                break;
            case R.id.eula:
                EulaPrivacyShow.LoadFromHtmlTerms(MainContext.getInstance());
                break;
            default:
                break;
        }

    }
}
