/*
 * Registration wizard base that only hands its ViewPager2 to GuiWizardCommon, which holds the
 * shared step logic.
 */
package com.dranolix.mobile.hub.gui.common;

import androidx.viewpager2.widget.ViewPager2;

public abstract class GuiRegistrationWizardBase extends GuiWizardCommon implements GuiRegistrationWizard {
    public GuiRegistrationWizardBase(ViewPager2 viewPager) {
        super(viewPager);
    }
}
