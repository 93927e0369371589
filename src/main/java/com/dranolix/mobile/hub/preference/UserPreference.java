/*
 * Base for a preference value bound to its key descriptor; subclasses supply the concrete value
 * type.
 */
package com.dranolix.mobile.hub.preference;

public abstract class UserPreference {

    /**
     * The field is public and final, so it can be read directly and is fixed at construction.
     */
    public final PreferencesEnum preferencesEnum;

    public UserPreference(PreferencesEnum preferencesEnum) {
        this.preferencesEnum = preferencesEnum;
    }

    public PreferencesEnum getPreferencesEnum() {
        return preferencesEnum;
    }

    public abstract PreferenceType getType();
}
