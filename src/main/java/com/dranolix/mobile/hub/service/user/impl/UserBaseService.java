/*
 * Base for the user services. It keeps the last signed-in user's credentials in the private
 * "authentication" preferences and rebuilds a user from them when the connector's user context
 * holds none. saveUser clears the store, sets the "enc" flag to 1, and writes the email, the
 * password only when it is to be remembered, and any non-empty access token, each through
 * encodeData. loadUser reads the flag and passes each value through decodeData, which decrypts
 * only when the flag is 1. getCurrentUser prefers the connector's in-memory user and falls back to
 * loadUser. resigin replays the subclass's signin with that user.
 */
package com.dranolix.mobile.hub.service.user.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.exception.SecureStoreDataException;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.UserServiceListener;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.util.SecureStoreData;

import java.io.File;

public abstract class UserBaseService extends ServiceBase implements UserService {

    /**
     * Use the Tag for log operation.
     */
    public static final String TAG = "UserService";
    /**
     * Name of the preferences store; deleteSavedData also removes every file in the app's
     * shared_prefs directory whose name starts with it.
     */
    private static final String USER_AUTHENTICATION = "authentication";
    /**
     * Integer flag saved beside the values: 1 means they were encrypted, and a missing key is read
     * as 0, so the values are returned as stored.
     */
    private static final String USER_ENC_KEY = "enc";
    private static final String USER_EMAIL_KEY = "email";
    private static final String USER_PASSWORD_KEY = "password";
    private static final String USER_REMEMBER_PASSWORD_KEY = "rememberPassword";
    private static final String USER_ACCESS_TOKEN_KEY = "accessToken";
    /**
     * Connector whose user context makes the remote calls and holds the in-memory current user
     * that getCurrentUser checks first.
     */
    public KctConnector kctConnector;
    /**
     * Single listener; setting another replaces it, and UserBusinessService calls it after sign-in
     * and sign-out attempts.
     */
    private UserServiceListener listener;

    /**
     * User Service Construct.
     *
     * @param mainContext  the main context
     * @param kctConnector the kct connector
     * @param debug        debug enabled
     */
    public UserBaseService(MainContext mainContext, KctConnector kctConnector, boolean debug) {
        super(mainContext, debug);
        this.kctConnector = kctConnector;
    }

    @Override
    public abstract UserResponse changePassword(String password, String newPassword) throws KctException;

    /**
     * decode string.
     *
     * @param source String
     * @param enc    Integer
     * @return string, SecureStoreDataException
     * @throws SecureStoreDataException exception
     */
    public String decodeData(String source, int enc) throws SecureStoreDataException {
        // Null passes through, so a missing preference key stays null and loadUser can tell that
        // no email was stored.
        if (source == null) {
            return source;
        }
        // Only the value 1 triggers decryption; any other flag, such as 0 for an absent key,
        // leaves the string unchanged.
        if (enc == 1) {
            SecureStoreData data = new SecureStoreData(mainContext);
            source = data.decryptData(source);
        }
        return source;
    }

    @Override
    public void deleteSavedData() {
        // The preferences are cleared through the editor first, then any matching backing files
        // are deleted from disk.
        mainContext.getMainActivity().getSharedPreferences(USER_AUTHENTICATION, Context.MODE_PRIVATE).edit().clear().commit();
        File pathSharedObjects = new File(mainContext.getMainActivity().getApplicationInfo().dataDir, "shared_prefs");
        if (pathSharedObjects.exists() && pathSharedObjects.isDirectory()) {
            File[] filesList = pathSharedObjects.listFiles();
            for (File file : filesList) {
                // A prefix match is used because the file on disk carries the preferences name
                // plus an extension.
                if (file.getName().startsWith(USER_AUTHENTICATION)) {
                    file.delete();
                }
            }
        }
    }

    /**
     * encode string.
     *
     * @param source String
     * @param enc    Integer
     * @return string encode, SecureStoreDataException
     * @throws SecureStoreDataException exception
     */
    public String encodeData(String source, int enc) throws SecureStoreDataException {
        if (source == null) {
            return source;
        }
        // Mirrors decodeData: only flag 1 encrypts, and saveUser always passes 1.
        if (enc == 1) {
            SecureStoreData data = new SecureStoreData(mainContext);
            source = data.encryptData(source);
        }
        return source;
    }

    @Override
    public UserBean getCurrentUser() throws UserServiceException {
        // The connector's in-memory user wins; only when it is null is the stored copy loaded, and
        // this method does not hand the loaded bean to the context.
        UserBean u = kctConnector.getUserContext().getCurrentUser();
        if (u == null) {
            u = loadUser();
            if (u == null) {
                kctConnector.getUserContext();
            }
        }
        return u;
    }

    public UserServiceListener getListener() {
        return this.listener;
    }

    @Override
    public String getRecoveryPasswordUrl() {
        return kctConnector.getUserContext().getRecoveryPasswordUrl();
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public boolean isLogged() {
        return kctConnector.getUserContext().isSignin();
    }

    @Override
    public UserResponse isValid(UserBean user) {
        // Only a user with a non-empty email and password is sent to the connector; a null user
        // gets an EMPTY_RESPONSE without any remote call.
        if (user != null
                && !user.getEmail().isEmpty()
                && !user.getPassword().isEmpty()) {
            KctResponse r = kctConnector.getUserContext().isValid(user);
            return new UserResponse(r);
        } else {
            return new UserResponse(new KctResponse(KctResponseType.EMPTY_RESPONSE));
        }
    }

    /**
     * load the user data.
     *
     * @return user bean, UserServiceException
     * @throws UserServiceException exception
     */
    public UserBean loadUser() throws UserServiceException {
        logDebug(TAG, "loadUser");
        SharedPreferences pref = MainContext.getInstance().getActivity().getSharedPreferences(USER_AUTHENTICATION, Context.MODE_PRIVATE);
        // Without an "enc" key the stored values are taken as plain text.
        int enc = 0;
        if (pref.contains(USER_ENC_KEY)) {
            enc = pref.getInt(USER_ENC_KEY, 0);
        }
        String email = null;
        String password = null;
        String accessToken = null;
        try {
            email = decodeData(pref.getString(USER_EMAIL_KEY, null), enc);
            password = decodeData(pref.getString(USER_PASSWORD_KEY, null), enc);
            accessToken = decodeData(pref.getString(USER_ACCESS_TOKEN_KEY, null), enc);
        } catch (SecureStoreDataException e) {
            // A decryption failure in any of the three fields aborts the whole load and is wrapped
            // as loadUserError, with the cause attached.
            throw UserServiceException.loadUserError.setParent(e);
        }
        boolean remember = pref.getBoolean(USER_REMEMBER_PASSWORD_KEY, false);
        UserBean userBean;
        // With no stored email the result is an empty bean (null email and password, remember
        // off), so loadUser never returns null; a stored access token is still attached below.
        if (email == null) {
            userBean = new UserBean(null, null, false);
        } else {
            userBean = new UserBean(email, password, remember);
        }
        if (accessToken != null) {
            userBean.setAccessToken(accessToken);
        }
        logDebug(TAG, "loadUser UserBean: " + userBean.toString());
        return userBean;
    }

    @Override
    public UserResponse resigin() {
        try {
            // getCurrentUser runs again for each check, so when the connector holds no user, each
            // call reads and decodes the preferences again.
            if (getCurrentUser() == null) {
                Log.e("UserBaseService", "relogin: currentUser NULL");
                return new UserResponse(UserResponseType.GENERIC_ERROR);
            }

            // Signing in again needs both an email and a password; a user with only a token or
            // only an email yields GENERIC_ERROR. A user loaded from storage has a password only
            // if it was saved with remember on.
            if (!(getCurrentUser().getEmail() == null || getCurrentUser().getPassword() == null)) {

                // The user's own remember flag is passed back, so the follow-up save keeps the
                // same choice.
                return signin(getCurrentUser(), getCurrentUser().isRememberPassword());
            } else {
                logDebug(TAG, "relogin: current user or password is null");
                return new UserResponse(UserResponseType.GENERIC_ERROR);
            }
        } catch (UserServiceException e) {
            e.printStackTrace();
            return new UserResponse(UserResponseType.GENERIC_ERROR);
        }
    }

    /**
     * Save the User data.
     *
     * @param userBean        UserBean
     * @param rememberPassord boolean
     * @return boolean, UserServiceException
     * @throws UserServiceException exception
     */
    public boolean saveUser(UserBean userBean, boolean rememberPassord) throws UserServiceException {
        logDebug(TAG, "saveUser");
        // Shared Preferences
        SharedPreferences pref = getContext().getSharedPreferences(USER_AUTHENTICATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        try {
            // Clearing first means that anything not written below, such as a password not to be
            // remembered or an empty token, is removed rather than kept from the previous save.
            editor.clear();
            if (userBean != null) {
                logDebug(TAG, "saveUser UserBean: " + userBean.toString());
                // Every value written here is encrypted, so the flag is set to 1 for loadUser.
                editor.putInt(USER_ENC_KEY, 1);
                if (userBean.getEmail() != null) {
                    editor.putString(USER_EMAIL_KEY, encodeData(userBean.getEmail(), 1));
                    // Example: remember true with password "x" stores the encrypted password and
                    // remember=true; remember true with a null password stores no password and
                    // remember=false; remember false stores no password and remember=false.
                    if (rememberPassord && userBean.getPassword() != null) {
                        editor.putString(USER_PASSWORD_KEY, encodeData(userBean.getPassword(), 1));
                    }
                    if (userBean.getPassword() != null) {
                        editor.putBoolean(USER_REMEMBER_PASSWORD_KEY, rememberPassord);
                    } else {
                        editor.putBoolean(USER_REMEMBER_PASSWORD_KEY, false);
                    }
                }
                // The token is written even without an email, so a token-only bean still has its
                // token saved.
                if (userBean.getAccessToken() != null && !userBean.getAccessToken().equals("")) {
                    editor.putString(USER_ACCESS_TOKEN_KEY, encodeData(userBean.getAccessToken(), 1));
                }
            } else {
                // With a null bean the cleared editor is still committed, so saving null wipes the
                // stored user.
                logError(TAG, "saveUser: UserBean is NULL");
            }
            // commit changes
            return editor.commit();
        } catch (SecureStoreDataException e) {
            // An encryption failure leaves the editor uncommitted, so the previously stored data
            // remain as they were.
            throw UserServiceException.saveUserError.setParent(e);
        }
    }

    @Override
    public void setUserServiceListener(UserServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public abstract UserResponse signin(UserBean userBean, boolean rememberPassword);

    @Override
    public abstract UserResponse signout();

    @Override
    public abstract UserResponse signup(UserProfileBean userProfileBean) throws KctException;
}
