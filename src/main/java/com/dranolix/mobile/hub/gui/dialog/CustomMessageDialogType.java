/*
 * Lists the kinds of custom message dialog, from plain button sets such as YES_NO and OK to
 * further named variants.
 */
package com.dranolix.mobile.hub.gui.dialog;

public enum CustomMessageDialogType {
    YES_NO,
    YES_NO_CANCEL,
    OK_CANCEL,
    CANCEL,
    OK,
    INFO,
    ERROR,
    WARNING,
    CANCEL_CONNECT,
    EDIT_CAMP,
    MENU_FILTER,
    BATTERY_DANGER,
    CHECKBOX,
    REMEMBER_NOTICE,
    EDIT_PHONE_CAMP,
    BUY;
}
