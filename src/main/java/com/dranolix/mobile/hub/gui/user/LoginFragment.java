/*
 * Shows the login form and logs in either when the user taps the login button or, on view
 * creation, when the stored user has remember-password set. On view creation the current user is
 * read from the user service, if services are initialized, and prefills email, password and the
 * remember switch. The login button checks email and then password format, marking the first
 * invalid field. It copies the typed values into the user bean, clears its access token and calls
 * doLogin. doLogin asks the user service to validate the bean and either starts LoginTask or shows
 * an error dialog chosen by the response type. A text watcher on both fields sets the login
 * button's activated state.
 */
package com.dranolix.mobile.hub.gui.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.UserUtil;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.EditTextEmptyChecker;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.util.PermissionUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.dranolix.mobile.hub.util.display.KeepOffOnMonitorUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LoginFragment extends FragmentCommon implements View.OnClickListener, TextWatcher {

    private static final Logger LOGGER = Logger.getLogger(MainActivity.class.getName());

    /**
     * Set only when the services are initialized on view creation; used for validation and the
     * password recovery link.
     */
    private LoginTask task;
    private UserService userService;
    /**
     * The stored current user, or a new bean made on the first manual login; it carries the
     * credentials passed to LoginTask.
     */
    private UserBean userBean;
    private View view;
    private AppCompatButton loginButton;
    private AppCompatButton registrationButton;
    private EditText userMail;
    private TextInputLayout userMailLayout;
    private EditText userPassword;
    private TextInputLayout userPasswordLayout;
    private TextView forgottenPassword;
    private TextView registerTextview;
    private SwitchCompat checkRememberPassword;

    public LoginFragment() {
        super(FragmentAssetEnum.LOGIN.getAssetId(), true, true);
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Asks for permissions as soon as the fragment is created, before any view exists.
        PermissionUtil.requestForSpecificPermission(MainContext.getInstance());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        this.view = inflater.inflate(R.layout.fragment_login, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the button state on resume, since field text may have been set without a
        // change being typed.
        checkValidField();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Called once the view exists, as it needs the hosting activity.
        KeepOffOnMonitorUtil.keepOffMonitor(getActivity());
        setHasOptionsMenu(true);

        MainServices mainServices = MainContext.getInstance().getMainServices();
        if (mainServices.isInitialized()) {
            UserService userService = mainServices.getUserService();
            this.userService = userService;
            if (userService != null) {
                // A UserServiceException is printed and userBean stays null, leaving the fields
                // empty and the switch as the layout sets it.
                try {
                    userBean = userService.getCurrentUser();
                } catch (UserServiceException e) {
                    e.printStackTrace();
                }
            }
        }

        userMailLayout = view.findViewById(R.id.user_mail_layout);
        userMail = view.findViewById(R.id.user_mail);
        userPasswordLayout = view.findViewById(R.id.user_password_layout);
        userPassword = view.findViewById(R.id.user_password);
        TextView appVersion = view.findViewById(R.id.login_app_version);
        appVersion.setVisibility(View.VISIBLE);
        // Shows the app version, prefixed with v.
        appVersion.setText("v. " + MainContext.getInstance().getAppVersion());
        forgottenPassword = (TextView) view.findViewById(R.id.forgotten_password);
        // The link text comes from an HTML string resource, and LinkMovementMethod makes its links
        // respond to taps.
        forgottenPassword.setText(Html.fromHtml(getString(R.string.application_app_user_forgottenPass), Html.FROM_HTML_MODE_LEGACY));
        forgottenPassword.setMovementMethod(LinkMovementMethod.getInstance());
        registerTextview = (TextView) view.findViewById(R.id.register_textview);
        registerTextview.setText(R.string.application_app_user_askRegister);
        checkRememberPassword = (SwitchCompat) view.findViewById(R.id.check_remember_password);
        loginButton = (AppCompatButton) view.findViewById(R.id.login_button);
        registrationButton = (AppCompatButton) view.findViewById(R.id.register_button);
        loginButton.setOnClickListener(this);
        registrationButton.setOnClickListener(this);

        // Prefills the saved email, password and remember choice so the auto-login check below can
        // use them.
        if (userBean != null) {
            userMail.setText(userBean.getEmail());
            userPassword.setText(userBean.getPassword());
            checkRememberPassword.setChecked(userBean.isRememberPassword());
        }

        update();

        // The watchers are added after the prefill, so setting the saved text does not fire
        // afterTextChanged.
        userMail.addTextChangedListener(this);
        userPassword.addTextChangedListener(this);

        //click to forget password
        forgottenPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String changePasswordUrl = userService.getRecoveryPasswordUrl();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(changePasswordUrl));
                startActivity(i);
            }
        });

        // Auto-login: with remember-password stored for the user, the form is submitted at once
        // with the saved credentials.
        if (checkRememberPassword.isChecked()) {
            doLogin();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Registration is reached through a navigation action from the home destination.
            case R.id.register_button:
                MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_home_to_nav_registration);
                break;
            case R.id.forgotten_password:
                String changePasswordUrl = userService.getRecoveryPasswordUrl();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(changePasswordUrl));
                startActivity(i);
                break;
            case R.id.login_button:
                try {
                    // Hiding the keyboard is best effort; any exception, e.g. when there is no
                    // context, is printed and the login still goes ahead.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Password is checked only once the email is valid, so with both wrong just the
                // email box is marked in error.
                if (!UserUtil.isUserEmailValid(this.userMail.getText().toString())) {
                    this.userMailLayout.setBackgroundResource(R.drawable.editbox_error);
                } else {
                    this.userMailLayout.setBackgroundResource(R.drawable.text_field_simple);

                    if (!UserUtil.isUserPasswordValid(this.userPassword.getText().toString())) {
                        this.userPasswordLayout.setBackgroundResource(R.drawable.editbox_error);
                    } else {
                        this.userPasswordLayout.setBackgroundResource(R.drawable.text_field_simple);

                        if (this.userBean == null) {
                            // No stored user: a blank bean with remember-password off is made to
                            // carry the typed values.
                            this.userBean = new UserBean(null, null, false);
                        }
                        // The email is trimmed but the password is kept exactly as typed.
                        this.userBean.setEmail(this.userMail.getText().toString().trim());
                        this.userBean.setPassword(this.userPassword.getText().toString());
                        // What was typed is checked at the server, not a token kept from an
                        // earlier session.
                        this.userBean.setAccessToken(null);
                        doLogin();
                    }
                }
                break;
        }
    }

    @Override
    public void update() {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        checkValidField();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Sets only the activated state, which the click handler does not check; format checks still
     * run on click.
     */
    public void checkValidField() {
        boolean isNotEmpty = !EditTextEmptyChecker.isEmpty(userMail) && !EditTextEmptyChecker.isEmpty(userPassword);
        this.loginButton.setActivated(isNotEmpty);
    }

    /**
     * userService.isValid decides the outcome before any network task starts.
     */
    public void doLogin() {
        UserResponse userResponse = userService.isValid(userBean);
        if (userResponse.getResponseType() == UserResponseType.OK) {
            // The remember flag is read from the switch at call time, so the user's latest choice
            // goes to LoginTask.
            task = new LoginTask(getContext(), MainContext.getInstance(), getBundle(), userBean, checkRememberPassword.isChecked(), false, false);
            task.execute();
        } else {
            switch (userResponse.getResponseType()) {

                case PASSWORD_NOT_VALID:
                    LOGGER.log(Level.WARNING, "Password non valida");
                    CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getActivity(), "",
                            TranslationUtil.getStringByMessageId("user_response_password_not_valid"),
                            TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                    break;
                case EMAIL_NOT_VALID:
                    LOGGER.log(Level.WARNING, "Email non valida");
                    CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getActivity(), "",
                            TranslationUtil.getStringByMessageId("user_response_email_not_valid"),
                            TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                    break;
                // An unconfirmed account shows the message under user_response_password_wrong, on
                // the main activity.
                case AUTH_USER_NOT_CONFIRMED:
                    CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getMainActivity(), "",
                            TranslationUtil.getStringByMessageId("user_response_password_wrong"),
                            TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                    break;
                // Any other non-OK response type shows the generic invalid-data error.
                default:
                    CustomMessageDialog.showError(MainContext.getInstance().getActivity(), "",
                            TranslationUtil.getStringByMessageId("application.app.login.error.noValidData"));
            }
        }
    }

}
