/*
 * Deprecated enum that pairs each of three product models with a translation key string and its
 * JSON value, plus a reverse lookup from JSON value to translation key.
 */
package com.dranolix.mobile.common.connector.kct.product;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public enum OtherProductTypeEnum {
    OMMODEL_MECHANICAL("kct.user.product.model.ommodel_mechanical", "OMModel_Mechanical"),
    OMMODEL_ELECTRONIC("kct.user.profile.WhoAmI_Key_Specialist", "OMModel_Electronic"),
    OMMODEL_CLONING_DEVICE("kct.user.profile.WhoAmI_Lock_manufacturer", "OMModel_Cloning_device");

    private String stringToTraslate;
    private String stringToJSON;

    OtherProductTypeEnum(String stringToTraslate, String stringToJSON) {
        this.stringToTraslate = stringToTraslate;
        this.stringToJSON = stringToJSON;
    }

    /**
     * Builds a new list of the three constants in declaration order on every call.
     */
    public static List<OtherProductTypeEnum> getOtherProductType() {
        List<OtherProductTypeEnum> list = new ArrayList<>();
        list.add(OMMODEL_MECHANICAL);
        list.add(OMMODEL_ELECTRONIC);
        list.add(OMMODEL_CLONING_DEVICE);
        return list;
    }

    /**
     * Case-sensitive linear search. An unmatched value, including null, is returned unchanged, so
     * "OMModel_Electronic" gives its key string while "Other" gives "Other".
     */
    public static String getStringToTraslateFromJSON(String json) {
        String toTranslate = json;
        List<OtherProductTypeEnum> list = new ArrayList<>();
        list.addAll(getOtherProductType());
        for (OtherProductTypeEnum item : list) {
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
     * These setters change the shared enum constant, so every later caller,
     * getStringToTraslateFromJSON included, sees the new strings.
     */
    public void setStringToJSON(String stringToJSON) {
        this.stringToJSON = stringToJSON;
    }

    public void setStringToTraslate(String stringToTraslate) {
        this.stringToTraslate = stringToTraslate;
    }
}
