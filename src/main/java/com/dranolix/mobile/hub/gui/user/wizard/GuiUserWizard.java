/*
 * Adds user-data access and the mobile-number validation flag to GuiWizard, so the shared step
 * classes can be given either the edit wizard or the sign-up wizard.
 */
package com.dranolix.mobile.hub.gui.user.wizard;

import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.gui.common.GuiWizard;
import com.dranolix.mobile.hub.user.wizard.UserWizard;

public interface GuiUserWizard extends GuiWizard {
	UserBean getUser();
	UserProfileBean getUserProfile();
	UserWizard getUserWizard();
	/**
	 * The edit wizard uses this flag to skip the SMS step; the sign-up wizard always returns
	 * false.
	 */
	boolean isMobileNumberToBeValidated();
	void setMobileNumberToBeValidated(boolean isMobileNumberToBeValidated);
}
