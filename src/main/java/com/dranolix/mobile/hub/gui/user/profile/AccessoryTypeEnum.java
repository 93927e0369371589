/*
 * Maps the battery accessory ids that arrive in JSON to translation keys.
 * getStringToTraslateFromJSON walks the constants returned by getBatteryType and swaps in the
 * translation key of the first constant whose JSON value matches the input.
 */
package com.dranolix.mobile.hub.gui.user.profile;

import java.util.ArrayList;
import java.util.List;

public enum AccessoryTypeEnum {
    BATTERY_BT1("kct.product.model.bluetooth_power_adaptor","mini_ble1"),
    BATTERY_BT2("kct.product.model.bluetooth_power_adaptor_2.0","mini_ble2");

    /**
     * Each call builds a new mutable list, so a caller can change the list it gets without
     * affecting the lists other callers get.
     */
    public static List<AccessoryTypeEnum> getBatteryType(){
        ArrayList<AccessoryTypeEnum> listaCompleta = new ArrayList<>();
        listaCompleta.add(BATTERY_BT1);
        listaCompleta.add(BATTERY_BT2);
        return listaCompleta;
    }

    /**
     * Returns the input unchanged when no constant matches, and null stays null because
     * equals(null) is false. For example, "mini_ble2" becomes the translation key of BATTERY_BT2.
     */
    public static String getStringToTraslateFromJSON(String stringToTranslate) {
        ArrayList<AccessoryTypeEnum> findEnum = new ArrayList<>();
        findEnum.addAll(getBatteryType());
        for (AccessoryTypeEnum accessoryTypeEnum : findEnum) {
            if (accessoryTypeEnum.getStringToJSON().equals(stringToTranslate)) {
                stringToTranslate = accessoryTypeEnum.stringToTraslate;
                break;
            }
        }
        return stringToTranslate;

    }

    private String stringToTraslate;
    private String stringToJSON;

    AccessoryTypeEnum(String stringToTraslate, String stringToJSON) {
        this.stringToTraslate = stringToTraslate;
        this.stringToJSON = stringToJSON;

    }


    public String getStringToJSON() {
        return stringToJSON;
    }

    public String getStringToTraslate() {
        return stringToTraslate;
    }

    /**
     * Enum constants are single shared instances, so these setters change the mapping for every
     * user of the constant for the rest of the process.
     */
    public void setStringToJSON(String stringToJSON) {
        this.stringToJSON = stringToJSON;
    }

    public void setStringToTraslate(String stringToTraslate) {
        this.stringToTraslate = stringToTraslate;
    }
}
