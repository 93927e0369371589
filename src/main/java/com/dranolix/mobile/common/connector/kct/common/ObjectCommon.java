/*
 * Derives image file names and translation keys from a subclass's category and code.
 */
package com.dranolix.mobile.common.connector.kct.common;

public abstract class ObjectCommon {

    private static final String KCT_TRANSLATION_PROPERTY_PREFIX = "kct.";

    public abstract String getCategory();

    /**
     * Example: category "tool.model" and code "AB" give "tool_model_AB".
     */
    public String getImageFileName() {
        String categoryStrip = getCategory().replaceAll("\\.", "_");
        return categoryStrip + "_" + getCode();
    }

    public abstract String getCode();

    /**
     * Example: category "a.b" and code "X-1" give "kct.a.b.x_1".
     */
    public String getTranslationProperty() {
        return KCT_TRANSLATION_PROPERTY_PREFIX + getCategory() + "." + getCode().toLowerCase().replaceAll("-", "_");
    }
}
