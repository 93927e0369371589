/*
 * Names the five steps of the profile edit wizard, each with a step number from 0 to 4 that
 * matches the order in which GuiUserEditWizard registers them; every step has an empty asset id
 * and title property.
 */
package com.dranolix.mobile.hub.gui.user.wizard;

import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;

public enum UserEditAssetEnum implements WizardAssetEnum {
    USER_DATA("", 0, ""),
    VERIFY_SMS("", 1, ""),
    COMPANY_DATA("", 2, ""),
    PREFERENCES("", 3, ""),
    END_REGISTRATION("", 4, "");

    private final String assetId;
    /**
     * getNext and getPrevious find neighbouring steps by adding or subtracting one, so the numbers
     * must stay consecutive and in registration order.
     */
    private final int step;
    private final String titleProperty;

    UserEditAssetEnum(String assetId, int step, String titleProperty) {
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
