/*
 * Holds a Double preference value for a key and reports DOUBLE as its type; the value stays null
 * until it is set.
 */
package com.dranolix.mobile.hub.preference;

public class UserPreferenceDouble extends UserPreference {
    private Double value;

    public UserPreferenceDouble(PreferencesEnum preferencesEnum) {
        super(preferencesEnum);
    }

    public PreferenceType getType() {
        return PreferenceType.DOUBLE;
    }
    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
