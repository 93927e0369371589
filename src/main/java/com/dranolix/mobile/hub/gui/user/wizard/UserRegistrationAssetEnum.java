/*
 * Names the seven steps of the sign-up wizard, numbered 0 to 6 in the order in which
 * GuiUserRegistrationWizard registers them; every step has an empty asset id and title property.
 */
package com.dranolix.mobile.hub.gui.user.wizard;

import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;

public enum UserRegistrationAssetEnum implements WizardAssetEnum {
    CREATE_NEW_ACCOUNT("", 0, ""),
    USER_DATA("", 1, ""),
    VERIFY_MAIL("", 2, ""),
    VERIFY_SMS("", 3, ""),
    COMPANY_DATA("", 4, ""),
    PREFERENCES("", 5, ""),
    END_REGISTRATION("", 6, "");

    private final String assetId;
    /**
     * Neighbouring steps are found by adding or subtracting one from this number, so inserting a
     * step means renumbering every later step and registering the new one at the same position.
     */
    private final int step;
    private final String titleProperty;
    
    UserRegistrationAssetEnum(String assetId, int step, String titleProperty) {
        this.assetId = assetId;
        this.step = step;
        this.titleProperty = titleProperty;
    }

    @Override
    public String getAssetId() {
        return assetId;
    }

    @Override
    public int getStep() {
        return step;
    }

    @Override
    public String getTitleProperty() {
        return titleProperty;
    }
}
