/*
 * Dispatches an activity result to one of several static handlers. The handler is chosen by the
 * index fixed when the instance is built. The five shared instances cover indexes 0 to 4.
 */
package com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment;

import androidx.activity.result.ActivityResultCallback;

import com.dranolix.mobile.hub.gui.support.NewTicketFragment;
import com.dranolix.mobile.hub.gui.support.ShareFileTicketSupportFragment;
import com.dranolix.mobile.hub.gui.support.TicketHistoryFragment;

import java.util.Map;

public final class ActivityResultRouter implements ActivityResultCallback {

    public static final ActivityResultRouter addNewToolCallback = new ActivityResultRouter(0);

    public static final ActivityResultRouter addNewToolAltCallback = new ActivityResultRouter(1);

    public static final ActivityResultRouter newTicketCallback = new ActivityResultRouter(2);

    public static final ActivityResultRouter shareFileTicketCallback = new ActivityResultRouter(3);

    public static final ActivityResultRouter ticketHistoryCallback = new ActivityResultRouter(4);
    /**
     * Fixed at construction; selects the branch in onActivityResult and the type the result is
     * cast to.
     */
    private final int callbackIndex;

    public ActivityResultRouter(int index) {
        this.callbackIndex = index;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Indexes 0 and 1 cast the result to Boolean and indexes 2 and up cast it to Map. An
        // instance must therefore be registered with a contract whose result has that type, or the
        // cast throws ClassCastException.
        switch (this.callbackIndex) {
            case 0:
                AddNewTool.onPermissionResult((Boolean) result);
                break;
            case 1:
                AddNewTool.onPermissionResult((Boolean) result);
                break;
            case 2:
                NewTicketFragment.handlePermissionResult((Map) result);
                break;
            case 3:
                ShareFileTicketSupportFragment.onPermissionsResult((Map) result);
                break;
            // Any index outside 0 to 3, including negative ones, ends up here with the
            // ticket-history handler.
            case 4:
            default:
                TicketHistoryFragment.onPermissionsResult((Map) result);

        }
    }
}
