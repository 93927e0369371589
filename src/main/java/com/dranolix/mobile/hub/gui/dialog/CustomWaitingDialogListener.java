/*
 * Callback that CustomWaitingDialog runs when the user cancels the waiting box.
 */
package com.dranolix.mobile.hub.gui.dialog;

public interface CustomWaitingDialogListener {

    void cancel();
}
