/*
 * Immutable pair of a model and a type, both fixed at construction and returned exactly as given,
 * null included.
 */
package com.dranolix.mobile.common.connector.kct.tool;

/**
 * A tool of another manufacturer named in the user profile.
 */
public class OtherTool {

    private final String model;
    private final String type;

    public OtherTool(String model, String type) {
        this.model = model;
        this.type = type;
    }

    public String getModel() {
        return model;
    }

    public String getType() {
        return type;
    }
}
