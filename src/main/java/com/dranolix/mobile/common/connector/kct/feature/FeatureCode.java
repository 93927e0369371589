/*
 * Enumerates the known features, each tied to its wire code, its FeatureGroupCode and a visibility
 * flag, and maps a group code plus feature code back to a constant, falling back to UNKNOW.
 */
package com.dranolix.mobile.common.connector.kct.feature;

public enum FeatureCode {
    UNKNOW("UNKNOW", FeatureGroupCode.UNKNOWN, false),
    UPDATES("UPDATES", FeatureGroupCode.NONE, true),
    HW_WARRANTY("HW_WARRANTY", FeatureGroupCode.NONE, false),
    KL4_0("KL4.0", FeatureGroupCode.RNSTANDARD, true),
    STAK_SUBSCRIPTION("STAK_SUBSCRIPTION", FeatureGroupCode.DIAGNOSTIC, true);

    private final String featureCode;
    private final FeatureGroupCode featureGroupCode;
    private final boolean visible;

    FeatureCode(String featureCode, FeatureGroupCode featureGroupCode, boolean visible) {
        this.featureCode = featureCode;
        this.featureGroupCode = featureGroupCode;
        this.visible = visible;
    }

    /**
     * Needs a non-null group, since its code string is read before the lookup.
     */
    public static FeatureCode getFeatureCode(FeatureGroupCode featureGroupCode, String code) {
        return getFeatureCode(featureGroupCode.getGroupCode(), code);
    }

    /**
     * Linear, case-insensitive scan that must match both codes; a null argument never equals
     * anything, so it also ends at UNKNOW.
     */
    public static FeatureCode getFeatureCode(String groupCode, String featureCode) {
        for (FeatureCode code : FeatureCode.values()) {
            if (code.getFeatureGroupCode().getGroupCode().equalsIgnoreCase(groupCode)
                    && code.getFeatureCode().equalsIgnoreCase(featureCode)) {
                return code;
            }
        }
        return UNKNOW;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public FeatureGroupCode getFeatureGroupCode() {
        return featureGroupCode;
    }

    /**
     * Visible only if both the feature's own flag and its group's flag are true: KL4_0 gives true,
     * HW_WARRANTY gives false whatever its group says.
     */
    public boolean isVisible() {
        return visible && getFeatureGroupCode().isVisible();
    }
}
