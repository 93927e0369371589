/*
 * Edit wizard base that only hands its ViewPager2 to GuiWizardCommon, which holds the step logic.
 */
package com.dranolix.mobile.hub.gui.common;

import androidx.viewpager2.widget.ViewPager2;

public abstract class GuiEditWizardBase extends GuiWizardCommon implements GuiEditWizard {
    public GuiEditWizardBase(ViewPager2 viewPager) {
        super(viewPager);
    }
}
