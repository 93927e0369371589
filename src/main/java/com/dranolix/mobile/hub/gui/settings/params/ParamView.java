/*
 * Marker interface with no members; it asks nothing of implementers.
 */
package com.dranolix.mobile.hub.gui.settings.params;

public interface ParamView {
}
