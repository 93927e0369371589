/*
 * Callback a screen can implement to handle a back press; it returns a boolean.
 */
package com.dranolix.mobile.hub.gui.common;

public interface OnBackPressedListener {
    boolean onBackPressed();
}
