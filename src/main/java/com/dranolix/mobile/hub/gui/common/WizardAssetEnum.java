/*
 * Asset enum for wizard steps. It adds the step index that GuiWizardCommon uses and a title
 * property string.
 */
package com.dranolix.mobile.hub.gui.common;

import com.dranolix.mobile.hub.asset.AssetEnum;

public interface WizardAssetEnum extends AssetEnum {
    int getStep();

    String getTitleProperty();
}
