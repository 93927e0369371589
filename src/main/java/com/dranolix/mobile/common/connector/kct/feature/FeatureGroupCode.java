/*
 * Lists the known feature groups with their wire codes and a visibility flag that
 * FeatureCode.isVisible combines with each feature's own flag.
 */
package com.dranolix.mobile.common.connector.kct.feature;

public enum FeatureGroupCode {
    UNKNOWN("UNKNOWN", true),
    NONE("NONE", true),
    RNPROTECT("RNPROTECT", false),
    RNSTANDARD("RNSTANDARD", true),
    RNCUSTOM("RNCUSTOM", false),
    DIAGNOSTIC("DIAGNOSTIC", true);

    private final String groupCode;
    private final boolean visible;

    FeatureGroupCode(String groupCode, boolean visible) {
        this.groupCode = groupCode;
        this.visible = visible;
    }

    /**
     * Case-insensitive scan, so "diagnostic" gives DIAGNOSTIC; null or unlisted codes give
     * UNKNOWN.
     */
    public static FeatureGroupCode getFeatureGroupEnum(String groupCode) {
        for (FeatureGroupCode code : FeatureGroupCode.values()) {
            if (code.getGroupCode().equalsIgnoreCase(groupCode)) {
                return code;
            }
        }
        return UNKNOWN;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public boolean isVisible() {
        return visible;
    }
}
