/*
 * Callback for the profile and wallet tasks: profileLoaded comes first, then walletLoaded, and
 * either one may receive null.
 */
package com.dranolix.mobile.hub.gui.user.profile;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;

public interface LoadUserProfileListener {

	public void profileLoaded(UserProfileBean response);

	public void walletLoaded(UserWallet response);
}
