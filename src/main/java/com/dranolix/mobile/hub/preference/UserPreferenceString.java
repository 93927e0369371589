/*
 * Holds a String preference value for a key and reports STRING as its type; the value stays null
 * until it is set.
 */
package com.dranolix.mobile.hub.preference;

public class UserPreferenceString extends UserPreference {
    private String value;

    public UserPreferenceString(PreferencesEnum preferencesEnum) {
        super(preferencesEnum);
    }

    public PreferenceType getType() {
        return PreferenceType.STRING;
    }
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
