/*
 * Holds an Integer preference value for a key and reports INTEGER as its type; the value stays
 * null until it is set.
 */
package com.dranolix.mobile.hub.preference;

public class UserPreferenceInt extends UserPreference {

    private Integer value;

    public UserPreferenceInt(PreferencesEnum preferencesEnum) {
        super(preferencesEnum);
    }

    public PreferenceType getType() {
        return PreferenceType.INTEGER;
    }
    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
