/*
 * Describes a preference key by its translation property, value type and tool or user scope.
 */
package com.dranolix.mobile.hub.preference;

public interface PreferencesEnum {
    String getKey();
    String getTranslationProperty();

    PreferenceType getType();
    boolean isToolPreference();
    boolean isUserPreference();
}
