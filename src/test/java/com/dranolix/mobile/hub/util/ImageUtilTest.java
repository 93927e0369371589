/*
 * Checks that ImageUtil.getCardLockedIcon maps true to the locked card icon and false to the
 * unlocked one.
 */
package com.dranolix.mobile.hub.util;

import static org.junit.Assert.assertEquals;

import com.dranolix.mobile.hub.R;

import org.junit.Test;

public class ImageUtilTest {

    @Test
    public void aLockedCardShowsTheLockedIcon() {
        assertEquals(R.drawable.icon_card_locked, ImageUtil.getCardLockedIcon(true));
        assertEquals(R.drawable.icon_card_unlocked, ImageUtil.getCardLockedIcon(false));
    }
}
