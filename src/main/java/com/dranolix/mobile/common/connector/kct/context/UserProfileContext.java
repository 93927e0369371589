/*
 * Reads and changes a user's profile and wallet. It loads or reloads a profile from a user or
 * profile bean, edits a whole profile or a single field, and fetches the wallet summary and
 * details. It is wired to a UserContext through setUserContext.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileField;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;

import org.json.JSONException;

public interface UserProfileContext extends KctContext {

    UserProfileBean editProfile(UserProfileBean userProfileBean) throws KctException;

    /**
     * The two-bean overload takes a current profile and a form profile and declares no checked
     * exceptions.
     */
    UserProfileBean editProfile(UserProfileBean userProfileBean, UserProfileBean userProfileBeanForm);

    UserProfileBean getUserProfile(final UserBean user) throws KctException;

    UserWallet getUserWallet() throws KctUserException;

    UserWalletDetails getUserWalletDetails() throws KctUserException;

    UserProfileBean reloadProfile(final UserBean user) throws KctException;

    UserProfileBean reloadProfile(final UserProfileBean userProfileBean) throws KctException;

    void setUserContext(UserContext userContext);

    /**
     * The value is an untyped Object, and the call can fail on JSON handling.
     */
    UserProfileBean updateProfileField(UserProfileBean userProfileBean, UserProfileField userProfileField, Object value) throws KctUserException, JSONException;
}
