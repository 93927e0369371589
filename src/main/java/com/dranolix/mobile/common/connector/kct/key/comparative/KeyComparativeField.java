/*
 * JSON key names read from each entry by getComparatives.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

public class KeyComparativeField
{
    public static final String WEIGHT = "weight";
    public static final String CODE = "code";
}
