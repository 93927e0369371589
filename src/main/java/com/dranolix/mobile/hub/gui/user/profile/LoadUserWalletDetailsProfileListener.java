/*
 * Callback through which BackgroundLoadUserWalletDetailsTask delivers wallet details, or null on
 * failure.
 */
package com.dranolix.mobile.hub.gui.user.profile;

import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;

public interface LoadUserWalletDetailsProfileListener {

	public void walletDetailsLoaded(UserWalletDetails response);
}
