/*
 * Plain mutable holder of an accessory's id, name and code; all three start null, and each getter
 * returns exactly what its setter last stored, with no check.
 */
package com.dranolix.mobile.common.connector.kct.accessory;

public class AccessoryModel {

    private Long id;
    private String name;
    private String code;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
