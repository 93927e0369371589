/*
 * Marks a dialog click handler as belonging to the advertising dialog, with the standard dialog
 * click contract unchanged.
 */
package com.dranolix.mobile.hub.gui.advertising;

import android.content.DialogInterface;

public interface AdvertisingDialogOnClickListener extends DialogInterface.OnClickListener {
    @Override
    void onClick(DialogInterface dialog, int which);
}
