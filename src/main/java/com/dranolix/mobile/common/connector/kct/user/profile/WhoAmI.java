/*
 * Lists the self-declared kinds of business a user profile can pick, each pairing a server code
 * with a property key. getWhoAmI matches a code case-insensitively, returns null for null input
 * and NOT_SELECTED for any code it does not recognise.
 */
package com.dranolix.mobile.common.connector.kct.user.profile;

public enum WhoAmI {
    NOT_SELECTED("", "kct.user.profile.WhoAmI_Not_Selected"),
    HARDWARE_STORE_OWNER("WhoAmI_Hardware_store_owner", "kct.user.profile.WhoAmI_Hardware_store_owner"),
    KEY_SPECIALIST("WhoAmI_Key_Specialist", "kct.user.profile.WhoAmI_Key_Specialist"),
    LOCK_MANUFACTURER("WhoAmI_Lock_manufacturer", "kct.user.profile.WhoAmI_Lock_manufacturer"),
    GENERIC_DISTRIBUTOR("WhoAmI_Generic_distributor", "kct.user.profile.WhoAmI_Generic_distributor"),
    SPECIALIZED_DISTRIBUTOR("WhoAmI_Specialized_distributor", "kct.user.profile.WhoAmI_Specialized_distributor"),
    OTHER("WhoAmI_Other", "kct.user.profile.WhoAmI_Other");

    private final String code;
    private final String property;


    WhoAmI(String code, String property) {
        this.code = code;
        this.property = property;
    }

    public static WhoAmI getWhoAmI(String code) {
        // Null gives null, unlike an unknown code, so callers must handle both null and
        // NOT_SELECTED.
        if (code == null) return null;
        for (WhoAmI current : WhoAmI.values()) {
            // Both sides are lowercased, so "whoami_other" and "WHOAMI_OTHER" both resolve to
            // OTHER.
            if (code.toLowerCase().equals(current.getCode().toLowerCase())) return current;
        }
        return NOT_SELECTED;
    }

    public String getCode() {
        return code;
    }

    public String getProperty() {
        return property;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("WhoAmI{");
        sb.append("code='").append(code).append('\'');
        sb.append(", property='").append(property).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
