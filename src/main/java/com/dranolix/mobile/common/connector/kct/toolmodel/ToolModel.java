/*
 * Holds one tool model record as read from a server JSON entry: identity (id, code, name), a
 * serial policy, firmware and database versions, flags and the accessories it can use.
 * Classification is handed to ToolModelCode, which reads the code for the console check and the
 * updatable flag and versions for the stand-alone check. ToolModelParser builds each instance from
 * its code and then fills the rest through the setters. Equality looks only at id, code and name.
 */
package com.dranolix.mobile.common.connector.kct.toolmodel;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.common.ObjectCommon;
import com.dranolix.mobile.common.connector.kct.tool.ToolTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ToolModel extends ObjectCommon {

    private Integer id;
    private String code;
    private String name;
    private String serial;
    private String fw_version;
    private String db_version;
    private String kol_code;
    /**
     * Together with hasVersion, a true value moves a non-console model from TOOL to STAND_ALONE in
     * getToolType.
     */
    private boolean updatable = false;

    private boolean activable_by_pin = false;

    /**
     * Starts as an empty list, but setAvailableAccessories can replace it with null, which is why
     * hasAvailableAccessories checks for null.
     */
    private List<Accessory> availableAccessories;

    /**
     * The code is the only value set here, and ToolModelCode.isConsole lowercases it, so isConsole
     * and getToolType throw if it is null.
     */
    public ToolModel(String code) {
        super();
        this.code = code;
        this.availableAccessories = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared rather than using instanceof, a subclass instance never
        // equals a plain ToolModel even when the fields match.
        if (o == null || getClass() != o.getClass()) return false;
        ToolModel tm = (ToolModel) o;
        // Serial, versions, flags and accessories are ignored, so two models that differ only in
        // firmware version are equal; two null ids also match through Objects.equals.
        return (
                Objects.equals(id, tm.id) &&
                Objects.equals(code, tm.code) &&
                Objects.equals(name, tm.name)
        );
    }

    public List<Accessory> getAvailableAccessories() {
        return availableAccessories;
    }

    @Override
    public String getCategory() {
        return "toolmodel";
    }

    @Override
    public String getCode() {
        return code;
    }

    public String getDbVersion() {
        return db_version;
    }

    public String getFwVersion() {
        return fw_version;
    }

    public Integer getId() {
        return id;
    }

    public String getKolCode() {
        return kol_code;
    }

    /**
     * Reads the same field as getKolCode; setKolCode and setKol_code likewise write one value.
     */
    public String getKol_code() {
        return kol_code;
    }

    public String getName() {
        return name;
    }

    public String getSerial() {
        return serial;
    }

    /**
     * Console wins first, then stand-alone: code "x_console" gives CONSOLE whatever the flags;
     * code "x" with fwVersion "1.0" gives STAND_ALONE; code "x" with no versions and updatable
     * false gives TOOL.
     */
    public ToolTypeEnum getToolType() {
        return ToolModelCode.getToolType(this);
    }

    /**
     * Returns a count, not a boolean: 0 for a null list or an empty one, otherwise the list size.
     */
    public int hasAvailableAccessories() {
        if (getAvailableAccessories() == null) {
            return 0;
        }
        return getAvailableAccessories().size();
    }

    /**
     * Empty strings count as absent, so fw "" and db "2" give true, while fw "" and db null give
     * false.
     */
    public boolean hasVersion() {
        boolean fw = (getFwVersion() != null && !getFwVersion().isEmpty());
        boolean db = (getDbVersion() != null && !getDbVersion().isEmpty());
        return (fw || db);
    }

    public boolean isActivable_by_pin() {
        return activable_by_pin;
    }

    public boolean isConsole() {
        return ToolModelCode.isConsole(this);
    }

    /**
     * Case-insensitive match, so "FREE" also counts. A null serial returns false.
     */
    public boolean isSerialFree() {
        return serial != null && serial.toLowerCase().equals("free");
    }

    /**
     * Case-insensitive match on "strict". A null serial returns false.
     */
    public boolean isSerialStrict() {
        return serial != null && serial.toLowerCase().equals("strict");
    }

    public boolean isUpdatable() {
        return updatable;
    }

    public void setActivable_by_pin(boolean activable_by_pin) {
        this.activable_by_pin = activable_by_pin;
    }

    /**
     * Stores the list as given, including null, which hasAvailableAccessories then reports as 0.
     */
    public void setAvailableAccessories(List<Accessory> availableAccessories) {
        this.availableAccessories = availableAccessories;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDbVersion(String db_version) {
        this.db_version = db_version;
    }

    public void setFwVersion(String fw_version) {
        this.fw_version = fw_version;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKolCode(String kol_code) {
        this.kol_code = kol_code;
    }

    public void setKol_code(String kol_code) {
        this.kol_code = kol_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

    @Override
    public String toString() {
        // Also calls derived methods, so code must be non-null before this is called.
        final StringBuffer sb = new StringBuffer("ToolModel{");
        sb.append("id=").append(id);
        sb.append(", code='").append(code).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", serial='").append(serial).append('\'');
        sb.append(", fw_version='").append(fw_version).append('\'');
        sb.append(", db_version='").append(db_version).append('\'');
        sb.append(", kol_code='").append(kol_code).append('\'');
        sb.append(", updatable=").append(updatable);
        sb.append(", availableAccessories=").append(availableAccessories);
        // Derived values follow the raw fields, so some values such as kol code and the versions
        // appear twice in the output.
        sb.append(", serialStrict=").append(isSerialStrict());
        sb.append(", serialFree=").append(isSerialFree());
        sb.append(", kolCode='").append(getKolCode()).append('\'');
        sb.append(", category='").append(getCategory()).append('\'');
        sb.append(", hasAvailableAccessories=").append(hasAvailableAccessories());
        sb.append(", console=").append(isConsole());
        sb.append(", toolType=").append(getToolType());
        sb.append(", fwVersion='").append(getFwVersion()).append('\'');
        sb.append(", dbVersion='").append(getDbVersion()).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
