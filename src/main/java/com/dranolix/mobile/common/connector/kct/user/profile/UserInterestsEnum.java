/*
 * User profile interests, each pairing a code with a property name; getInterest maps incoming text
 * to a constant, and getProperty builds a prefixed key from the property name.
 */
package com.dranolix.mobile.common.connector.kct.user.profile;

public enum UserInterestsEnum {

    Interest_Keys("Interest_Keys", "interestKeys"),
    Interest_Mechanical_key_cutter("Interest_Mechanical_key_cutter", "interestMechanicalKeyCutter"),
    Interest_Electronic_key_cutter("Interest_Electronic_key_cutter", "interestElectronicKeyCutter"),
    Interest_Transponder("Interest_Transponder", "interestTransponder"),
    Interest_Cloning_devices("Interest_Cloning_devices", "interestCloningdevices"),
    Interest_Expos_events("Interest_Expos_events", "interestExposEvents"),
    Interest_Other("Interest_Other", "interestOther"),
    ;

    private static final String PROPERTY_PREFIX = "kct_user_interest_";

    private final String code;
    private final String property;

    UserInterestsEnum(final String code, final String property) {
        this.code = code;
        this.property = property;
    }

    /**
     * Compares both sides in lower case, so "interest_keys" returns Interest_Keys; null or
     * unmatched text returns null instead of throwing as valueOf would.
     */
    public static UserInterestsEnum getInterest(String interest) {
        if (interest == null) return null;
        for (UserInterestsEnum s : values()) {
            if (interest.toLowerCase().equals(s.getCode().toLowerCase())) {
                return s;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Uses the camel-case property, not the code: Interest_Other gives
     * "kct_user_interest_interestOther".
     */
    public String getProperty() {
        return new StringBuilder(PROPERTY_PREFIX).append(property).toString();
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("UserInterestsEnum{");
        sb.append("code='").append(code).append('\'');
        sb.append(", property='").append(property).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
