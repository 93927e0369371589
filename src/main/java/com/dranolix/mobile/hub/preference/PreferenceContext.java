/*
 * Marker interface for preference contexts; it declares no members.
 */
package com.dranolix.mobile.hub.preference;

public interface PreferenceContext  {
}
