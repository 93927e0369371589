/*
 * Converts a dp value to pixels by delegating to ImageUtil.dpToPixel with the activity held by
 * MainContext.
 */
package com.dranolix.mobile.hub.gui;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.util.ImageUtil;

public final class DpConverter {


    public static int dpToPixels(int dp) {
        int pixel = ImageUtil.dpToPixel(dp, MainContext.getInstance().getActivity());
        return pixel;
    }

}
