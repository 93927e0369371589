/*
 * Marker interface that tags a GuiWizard as a registration wizard without adding methods.
 */
package com.dranolix.mobile.hub.gui.common;

public interface GuiRegistrationWizard extends GuiWizard {

    }
