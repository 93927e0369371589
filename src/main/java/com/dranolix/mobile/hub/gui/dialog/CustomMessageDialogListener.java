/*
 * Callback with one method for each custom message dialog button: cancel, no and yes/ok.
 */
package com.dranolix.mobile.hub.gui.dialog;

public interface CustomMessageDialogListener {
    void onClickCancel();

    void onClickNo();

    void onClickYesOk();
}
