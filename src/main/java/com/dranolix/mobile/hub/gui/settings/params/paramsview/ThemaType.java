/*
 * Lists three theme choices, each paired with a message key string that getProperty returns.
 */
package com.dranolix.mobile.hub.gui.settings.params.paramsview;

public enum ThemaType {

    LIGHT("khub.temaType.light"),
    DARK("khub.temaType.dark"),
    DEFAULT("khub.temaType.custom");

    private final String property;

    ThemaType(String property) {
        this.property = property;
    }

    public String getProperty() {
        return property;
    }
}
