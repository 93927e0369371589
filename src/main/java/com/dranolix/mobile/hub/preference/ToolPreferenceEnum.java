/*
 * Tool-scoped preference keys, each with a value type and a translation property derived from its
 * key.
 */
package com.dranolix.mobile.hub.preference;

public enum ToolPreferenceEnum implements PreferencesEnum {
    HIDE_ACTIVATION_PIN     ("hide.activation.pin", PreferenceType.BOOLEAN)
    ;

    private static final String PROPERTY_PREFIX = "preferences_";

    private final String key;
    private final PreferenceType type;

    private ToolPreferenceEnum(String key, PreferenceType type) {
        this.key = key;
        this.type = type;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getTranslationProperty() {
        // Underscores become dots after the prefix. The one current key has no underscore, so
        // hide.activation.pin yields preferences_hide.activation.pin.
        return PROPERTY_PREFIX + getKey().replace("_", ".");
    }

    @Override
    public PreferenceType getType() {
        return type;
    }

    @Override
    public boolean isToolPreference() {
        return true;
    }

    @Override
    public boolean isUserPreference() {
        return false;
    }

}
