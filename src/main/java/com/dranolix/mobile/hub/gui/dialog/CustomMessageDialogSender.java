/*
 * Sends a message obtained from the given IncomingHandler back through that same handler.
 */
package com.dranolix.mobile.hub.gui.dialog;

public final class CustomMessageDialogSender {

    public static void sendMessage(CustomMessageDialog dialog, CustomMessageDialog.IncomingHandler handler) {
        handler.sendMessage(handler.obtainMessage());
    }
}
