/*
 * Marker interface that tags a GuiWizard as an edit wizard without adding methods.
 */
package com.dranolix.mobile.hub.gui.common;

public interface GuiEditWizard extends GuiWizard {

    }
