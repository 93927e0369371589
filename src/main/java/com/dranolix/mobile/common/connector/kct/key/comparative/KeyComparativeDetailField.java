/*
 * JSON key names that KeyComparativeParser reads from each detail object; changing a value here
 * changes which key is looked up in every response.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

public class KeyComparativeDetailField
{
    public static final String PROFILE_CODE = "profile_code";
    public static final String PROFILE_IMAGE = "profile_image";
    public static final String ARTICLE_CODE = "article_code";
    public static final String MANUFACTURER_NAME = "manufacturer_name";
    public static final String CUT_PROFILE_CODE = "cut_profile_code";
    public static final String CUT_PROFILE_IMAGE = "cut_profile_image";
}
