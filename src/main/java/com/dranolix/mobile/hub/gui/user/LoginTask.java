/*
 * Signs a user in off the UI thread and then steers the UI by the outcome. doInBackground checks
 * connectivity and calls signin. On success it also loads the profile, stores a language if none
 * is saved yet, and initialises the news and events services. A profile failure there becomes an
 * error response and signs the user out. onPostExecute either records the user with Firebase
 * Analytics and Crashlytics, starts a post-login task and picks the EULA, profile-completion or
 * home route, or shows an error dialog chosen by the response type. The profile loaded in the
 * background is kept in a field so the UI-thread step can read it.
 */
package com.dranolix.mobile.hub.gui.user;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.BackgroundPostLoginTask;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.language.LanguageUtil;
import com.dranolix.mobile.hub.service.Service;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;
import com.dranolix.mobile.hub.user.UserDataCheck;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.dranolix.mobile.hub.util.network.InternetConnectionUtil;

/**
 * The result type is a UserResponse whose response type alone decides which onPostExecute branch
 * runs.
 */
public class LoginTask extends BackgroundAsyncTask<Void, Void, UserResponse> {

    private static final String TAG = "LoginTask";

    /**
     * Navigation arguments handed unchanged to most goToFragment calls below; the splash-to-home
     * route passes none.
     */
    private Bundle bundle;
    private final Context context;
    private final UserBean currUserBean;
    /**
     * When true, a sign-in that needs no EULA or profile step first calls the activity's
     * onBackPressed before going home.
     */
    private final boolean isRegistration;
    /**
     * Passed straight to signin; this class does nothing else with it.
     */
    private final boolean savePassword;

    /**
     * Set in doInBackground only after signin returned OK; onPostExecute reads it on the OK
     * branch.
     */
    private UserProfileBean userProfile;

    /**
     * A previous post-login task is cancelled before this field is replaced.
     */
    private BackgroundPostLoginTask postLoginTask;
    /**
     * When true, no waiting dialog is opened or closed, and navigation uses the splash actions
     * instead of the login or home ones.
     */
    private final boolean isFromSplash;

    public LoginTask(final Context context, final MainContext mainContext, final Bundle bundle,
                     final UserBean currUserBean, final boolean savePassword, final boolean isRegistration,
                     final boolean isFromSplash) {
        super(mainContext);
        this.context = context;
        this.bundle = bundle;
        this.currUserBean = currUserBean;
        this.savePassword = savePassword;
        this.isRegistration = isRegistration;
        this.isFromSplash = isFromSplash;
    }

    @Override
    public UserResponse doInBackground(final Void... objects) {

        final UserService userService = getMainServices().getUserService();
        UserResponse response;
        final UserProfileService userProfileService = getMainServices().getUserProfileService();
        // Without a connection signin is never called; NO_CONNECTION reaches the default case in
        // onPostExecute, which shows the type's own translated text.
        if (!InternetConnectionUtil.isConnected(getMainContext().getActivity())) {
            return new UserResponse(UserResponseType.NO_CONNECTION);
        } else {
            // A non-OK response from signin is returned as it is, with no profile loaded.
            response = userService.signin(currUserBean, savePassword);
            if (response.getResponseType() == UserResponseType.OK) {
                // Profile fetch, language setup and service init share one try. A
                // UserServiceException from any of them replaces the OK response with the
                // exception's server response and signs out. OK therefore reaches onPostExecute
                // only if every step here finished without that exception.
                try {
                    userProfile = userProfileService.getUserProfile(currUserBean);
                    final Service newsService = getMainServices().getNewsService();
                    final Service eventsService = getMainServices().getEventsService();
                    getMainServices().getOnlineResourcesService();
                    // A profile language is saved only when none is stored yet. A language already
                    // saved on this device is kept.
                    if(getMainContext().getLanguageContext().loadFromParameters() == null){
                        getMainContext().getLanguageContext().saveToParameters(LanguageUtil.getLanguageFromLanguageId(userProfile.getLanguage()));
                    }
                    newsService.init(true);
                    eventsService.init(true);
                } catch (UserServiceException e) {
                    e.printStackTrace();
                    response = new UserResponse(e.getKctResponse());
                    userService.signout();
                }
            }
        }
        return response;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onPostExecute(final UserResponse response) {
        // Mirrors onPreExecute, which opens the waiting dialog under the same condition.
        if (!isFromSplash){
            closeWaiting();
        }

        cancel(true);
        if (response.getResponseType() == UserResponseType.OK) {
            // Analytics gets the email as a user property and the profile id as user id, then the
            // "sign_in" and "login" events, each carrying the same email bundle.
            getMainContext().getFirebaseAnalyticsInstance().setUserProperty("kct_user",this.userProfile.getUserBean().getEmail());
            Bundle bundleLogin = new Bundle();
            bundleLogin.putString("userProfile",this.userProfile.getUserBean().getEmail());
            // Concatenating with "" turns the id into a String, so an id of 42 is sent as "42";
            // Crashlytics gets the same form below.
            getMainContext().getFirebaseAnalyticsInstance().setUserId(""+this.userProfile.getId());
            getMainContext().getFirebaseAnalyticsInstance().logEvent("sign_in", bundleLogin);
            getMainContext().getFirebaseAnalyticsInstance().logEvent("login",bundleLogin);
            FirebaseCrashlytics.getInstance().setUserId(""+this.userProfile.getId());
            // The custom keys attach the email, a connector label and the current service type
            // code to later crash reports.
            CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                    .putString("userProfile",this.userProfile.getUserBean().getEmail())
                    .putString("kct_connector_version", "1.01.0")
                    .putString("service_type",getMainContext().getMainServices().getServiceType().getCode())
                    .build();
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);
            // Cancels a post-login task left in this field before starting a fresh one with the
            // new profile.
            if(postLoginTask != null){
                postLoginTask.cancel(true);
            }
            postLoginTask = new BackgroundPostLoginTask(getMainContext());
            // Navigation below goes on without waiting for this task.
            postLoginTask.execute(userProfile);
            // Three-way choice: an unaccepted EULA comes first, then incomplete profile data, then
            // the normal home route. For example, a profile with the EULA accepted but data
            // incomplete gets the completion prompt, and the notification service is not started.
            if (userProfile != null && !userProfile.isEula()) {
                // AcceptEulaTask runs only when the EULA dialog returns true.
                if(CustomMessageDialog.showEulaCheckDialog(getMainContext().getMainActivity(),true)){
                    new AcceptEulaTask(context,userProfile).execute();
                }
            } else if (!UserDataCheck.checkDataCompleted(userProfile)) {
                // Outside the splash, a dialog offers the profile-completion screen on OK. From
                // the splash no dialog is shown and the user is sent to the login screen.
                if(!isFromSplash){
                    if(CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getMainContext().getMainActivity(),
                            TranslationUtil.getStringByMessageId(TranslationUtil.getStringByMessageId("compile_profile_title")),
                            TranslationUtil.getStringByMessageId(TranslationUtil.getStringByMessageId("compile_profile")),
                            TranslationUtil.getStringByMessageId("dialog_option_ok"),
                            0)== CustomMessageDialogReturn.YES_OR_OK)
                    {
                        getMainContext().getMainActivity().goToFragment(R.id.action_nav_home_to_nav_complete_profile, bundle);
                    }
                }else {
                    getMainContext().getMainActivity().goToFragment(R.id.action_splash_to_login, bundle);
                }

            } else {
                // Only a user with an accepted EULA and complete data gets the background
                // notification service here.
                getMainContext().getMainActivity().startBackgroundNotificationService();
                if(isRegistration){
                    getMainContext().getMainActivity().onBackPressed();
                }
                if (!isFromSplash){
                    getMainContext().getMainActivity().goToFragment(R.id.action_login_to_nav_home, bundle);
                }else{
                    // The splash route reaches the activity through MainContext.getInstance() and
                    // passes no bundle.
                    MainContext.getInstance().getMainActivity().goToFragment(R.id.action_splash_to_home);
                }
            }

        } else {
            // Each of the five named errors shows an error dialog. When started from the splash
            // and the user presses OK, it moves to the login screen; otherwise the screen stays.
            // The default case only shows the dialog.
            switch (response.getResponseType()){
                case EMAIL_NOT_VALID:
                    // Here the text goes in the message argument with an empty title. The other
                    // named cases put it in the title with an empty message.
                    CustomMessageDialogReturn res = CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR,
                            getMainContext().getMainActivity(), "", TranslationUtil.getStringByMessageId("user_response_email_not_valid"),TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                    if(res == CustomMessageDialogReturn.YES_OR_OK){
                        if(isFromSplash){
                            getMainContext().getMainActivity().goToFragment(R.id.action_splash_to_login, bundle);
                        }
                    }
                    break;
                case PASSWORD_NOT_VALID:
                    CustomMessageDialogReturn res1 = CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR,
                            getMainContext().getMainActivity(), TranslationUtil.getStringByMessageId("user_response_password_not_valid"), "",TranslationUtil.getStringByMessageId("dialog_option_ok"),0);
                    if(res1 == CustomMessageDialogReturn.YES_OR_OK){
                        if(isFromSplash){
                            getMainContext().getMainActivity().goToFragment(R.id.action_splash_to_login, bundle);
                        }
                    }
                    break;
                case AUTH_PASSWORD_WRONG:
                    CustomMessageDialogReturn res2 = CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR,
                            getMainContext().getMainActivity(), TranslationUtil.getStringByMessageId("user_response_password_wrong"), "",TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                    if(res2 == CustomMessageDialogReturn.YES_OR_OK) {
                        if(isFromSplash){
                            getMainContext().getMainActivity().goToFragment(R.id.action_splash_to_login, bundle);
                        }
                    }
                    break;
                case AUTH_USER_NOT_CONFIRMED:
                    CustomMessageDialogReturn res3 = CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR,
                            getMainContext().getMainActivity(), TranslationUtil.getStringByMessageId("user_response_not_confirmed"), "", TranslationUtil.getStringByMessageId("dialog_option_ok"), 0) ;
                    if(res3 == CustomMessageDialogReturn.YES_OR_OK){
                        if(isFromSplash){
                            getMainContext().getMainActivity().goToFragment(R.id.action_splash_to_login, bundle);
                        }
                    }
                    break;
                case AUTH_USER_NOTFOUND:
                    CustomMessageDialogReturn res4 = CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR,
                            getMainContext().getMainActivity(), TranslationUtil.getStringByMessageId("application_app_login_error_userNotFound"), "", TranslationUtil.getStringByMessageId("dialog_option_ok"), 0) ;
                    if(res4 == CustomMessageDialogReturn.YES_OR_OK){
                        if(isFromSplash){
                            getMainContext().getMainActivity().goToFragment(R.id.action_splash_to_login, bundle);
                        }
                    }
                    break;
                default:
                    // The message id comes from the response type's translation property, so any
                    // response type without its own case still gets text.
                    final String errorDescription = TranslationUtil.getStringByMessageId(response.getResponseType().getTranslationProperty());
                    CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR,
                            getMainContext().getMainActivity(), TranslationUtil.getStringByMessageId(errorDescription), "", TranslationUtil.getStringByMessageId("dialog_option_ok"), 0) ;
                    break;
            }

        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // A NullPointerException while showing the waiting dialog is printed and swallowed, so the
        // login goes on without one.
        try {
            if (!isFromSplash) {
                showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            }
        } catch (final NullPointerException ne) {
            ne.printStackTrace();
        }
    }
}
