/*
 * User-scoped preference keys. The enum declares no constants, so values() is empty and only the
 * shared behaviour is defined.
 */
package com.dranolix.mobile.hub.preference;

public enum UserPreferenceEnum implements PreferencesEnum {
    ;

    private static final String PROPERTY_PREFIX = "preferences_";

    private final String key;
    private final PreferenceType type;

    private UserPreferenceEnum(String key, PreferenceType type) {
        this.key = key;
        this.type = type;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getTranslationProperty() {
        // Unlike the tool enum, the key is appended unchanged, keeping any underscores.
        return PROPERTY_PREFIX + getKey();
    }

    @Override
    public PreferenceType getType() {
        return type;
    }

    @Override
    public boolean isToolPreference() {
        return false;
    }

    @Override
    public boolean isUserPreference() {
        return true;
    }
}
