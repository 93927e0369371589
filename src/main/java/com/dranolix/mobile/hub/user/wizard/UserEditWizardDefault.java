/*
 * Edit wizard that works on a profile handed in from outside and adds no steps of its own to the
 * base wizard.
 */
package com.dranolix.mobile.hub.user.wizard;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.common.WizardType;
import com.dranolix.mobile.hub.context.MainContext;

public class UserEditWizardDefault extends UserBaseWizard implements UserEditWizard {
    private static final String TAG = "UserEditWizard";

    public UserEditWizardDefault(MainContext ctx) {
        super(ctx);
    }

    public String getTag() {
        return TAG;
    }

    public WizardType getWizardType() {
        return WizardType.EDIT;
    }

    public void init(UserProfileBean userProfileBean) {
        this.setUserProfileBean(userProfileBean);
        this.init();
    }

    /**
     * Only the SMS counter is reset, so reset() from the base class keeps the profile under edit.
     */
    public void init() {
        logDebug(TAG, "init");
        resetSmsResendCount();
    }
}
