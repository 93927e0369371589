/*
 * JSON key names that ToolModelParser reads when building ToolModel objects; the presence of
 * ACCESSORIES decides whether accessories are parsed at all.
 */
package com.dranolix.mobile.common.connector.kct.toolmodel;

public class ToolModelFields {

    public final static String ACCESSORIES = "accessories";
    public final static String ACTIVABLE_BY_PIN = "activable_by_pin";
    public final static String CODE = "code";
    public final static String DB_VERSION = "db_version";
    public final static String FW_VERSION = "fw_version";
    public final static String ID = "id";
    public final static String KOL_CODE = "kol_code";
    public final static String NAME = "name";
    public final static String SERIAL = "serial";
    public final static String UID = "uid";
    public final static String UPDATABLE = "updatable";

}
