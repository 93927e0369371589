/*
 * Key names "model" and "type" that OtherToolParser uses when writing and reading JSON.
 */
package com.dranolix.mobile.common.connector.kct.tool;

public class OtherToolFields {

    public static final String MODEL = "model";
    public static final String TYPE = "type";
}
