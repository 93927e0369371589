/*
 * The three possible button results of a custom message dialog: yes/ok, no or cancel.
 */
package com.dranolix.mobile.hub.gui.dialog;

public enum CustomMessageDialogReturn {
    YES_OR_OK,
    NO,
    CANCEL
}
