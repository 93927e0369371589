package com.dranolix.mobile.common.connector.kct.accessory;

/**
 * Fields that describing an accessory model by the name of
 * its JSON fields.
 *
 */
public class AccessoryFields {

    public static final String ID = "id";
    public static final String TOOL_ID = "tool_id";
    public static final String SERIAL = "serial";
    public static final String MAC = "mac";
    public static final String ACCESSORIES = "accessories";
    /**
     * Holds the same key as ID, but it is read from the nested accessory_model object, not from
     * the accessory itself.
     */
    public static final String ACCESSORY_MODEL_ID = "id";
    public static final String ACCESSORY_MODEL_NAME = "name";
    public static final String ACCESSORY_CODE = "code";
    public static final String ACCESSORY_MODEL = "accessory_model";

}
