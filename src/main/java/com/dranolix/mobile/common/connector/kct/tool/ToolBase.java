/*
 * Abstract base of the tools: a subclass passes its model to the constructor, and it cannot change
 * afterwards.
 */
package com.dranolix.mobile.common.connector.kct.tool;

import com.dranolix.mobile.common.connector.kct.common.ObjectCommon;

/**
 * Holds the model code that every tool is built with.
 */
public abstract class ToolBase extends ObjectCommon {

    private final String model;

    public ToolBase(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }
}
