/*
 * Callback with a single method for a wizard to call when it finishes.
 */
package com.dranolix.mobile.hub.gui.common;

public interface OnWizardFinish {
    void onFinish();
}
