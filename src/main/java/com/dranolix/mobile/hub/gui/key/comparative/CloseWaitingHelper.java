/*
 * Gives static access to closing the waiting state by delegating to the main activity held by
 * MainContext.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import com.dranolix.mobile.hub.context.MainContext;

public final class CloseWaitingHelper {
    public static void closeWaiting() {
        MainContext mainContext = MainContext.getInstance();
        mainContext.getMainActivity().closeWaiting();
    }
}
