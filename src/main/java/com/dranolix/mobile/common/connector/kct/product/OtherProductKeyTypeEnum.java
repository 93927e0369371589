/*
 * Deprecated enum that pairs each of four key types with a translation key string and the value
 * used for it in JSON, plus a reverse lookup from JSON value to translation key.
 */
package com.dranolix.mobile.common.connector.kct.product;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public enum OtherProductKeyTypeEnum {
    OMTYPE_FLAT_KEYS("kct.product.type.omtype_flat_keys", "OMType_Flat_keys"),
    OMTYPE_LASER_PINCHED_KEYS("kct.product.type.omtype_laser_pinched_keys", "OMType_Laser_punched_keys"),
    OMTYPE_ONE_DOUBLE_SIDE("kct.product.type.omtype_one_double_sided_keys", "OMType_One_double_sided_keys"),
    OMTYPE_SPECIAL_KEYS("kct.product.type.omtype_special_keys", "OMType_Special_keys");

    private String stringToTraslate;
    private String stringToJSON;

    OtherProductKeyTypeEnum(String stringToTraslate, String stringToJSON) {
        this.stringToTraslate = stringToTraslate;
        this.stringToJSON = stringToJSON;
    }

    /**
     * Builds a fresh list of all four constants in declaration order on each call, so changes to
     * the returned list do not affect later calls.
     */
    public static List<OtherProductKeyTypeEnum> getOtherProductType() {
        List<OtherProductKeyTypeEnum> list = new ArrayList<>();
        list.add(OMTYPE_FLAT_KEYS);
        list.add(OMTYPE_LASER_PINCHED_KEYS);
        list.add(OMTYPE_ONE_DOUBLE_SIDE);
        list.add(OMTYPE_SPECIAL_KEYS);
        return list;
    }

    /**
     * Case-sensitive linear search on the JSON value. With no match, the input comes back
     * unchanged: "OMType_Flat_keys" gives its translation key, while "Other" gives "Other" and
     * null gives null.
     */
    public static String getStringToTraslateFromJSON(String json) {
        String toTranslate = json;
        List<OtherProductKeyTypeEnum> list = new ArrayList<>();
        list.addAll(getOtherProductType());
        for (OtherProductKeyTypeEnum item : list) {
            if (item.getStringToJSON().equals(json)) {
                toTranslate = item.getStringToTraslate();
                break;
            }

        }
        return toTranslate;
    }

    public String getStringToJSON() {
        return stringToJSON;
    }

    public String getStringToTraslate() {
        return stringToTraslate;
    }

    /**
     * Enum constants are single shared instances, so these setters change the mapping for all code
     * using the constant, including later lookups.
     */
    public void setStringToJSON(String stringToJSON) {
        this.stringToJSON = stringToJSON;
    }

    public void setStringToTraslate(String stringToTraslate) {
        this.stringToTraslate = stringToTraslate;
    }
}
