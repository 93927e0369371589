/*
 * Holds a Boolean preference value for a key and reports BOOLEAN as its type; the value stays null
 * until it is set.
 */
package com.dranolix.mobile.hub.preference;

public class UserPreferenceBoolean extends UserPreference {

    private Boolean value;

    public UserPreferenceBoolean(PreferencesEnum preferencesEnum) {
        super(preferencesEnum);
    }

    public PreferenceType getType() {
        return PreferenceType.BOOLEAN;
    }
    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
