/*
 * Callback asked when a wizard's cancel is pressed; it returns a boolean result.
 */
package com.dranolix.mobile.hub.gui.common;

public interface OnCancelPressedListener {
    boolean onCancelListener();
}
