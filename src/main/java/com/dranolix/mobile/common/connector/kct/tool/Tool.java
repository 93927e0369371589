/*
 * Carries the full record of one tool: identity, serials, test and firmware data, location,
 * wholesaler and accessories, with the model held by ToolBase. Most members only store and return
 * values. The derived checks (the has methods and isConsole) read those fields, and isConsole
 * hands the model code to ToolCode. Several fields have two accessor pairs in different naming
 * styles that read and write the same field, so either pair can be used.
 */
package com.dranolix.mobile.common.connector.kct.tool;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;

import java.util.List;

public class Tool extends ToolBase{

    private String serial;
    private String uid;
    private String megamosEnableAt;
    /**
     * Plain boolean fields such as this default to false until set, so an unset value cannot be
     * told apart from an explicit false.
     */
    private boolean enabled;
    /**
     * This tool's own identifier. ToolCode.isAssociatedToolCompatible compares it with the other
     * tool's toolId.
     */
    private Long id;
    private String createdAt;
    private String updatedAt;
    private Long userId;
    private String serialOld;
    /**
     * Test status and test date are kept as raw strings, with no parsing in this class.
     */
    private String testStatus;
    private String testedAt;
    private String antennaSerial;
    /**
     * Read and written by both getExtSerial/setExtSerial and getExt_serial/setExt_serial.
     */
    private String ext_serial;
    private boolean updatable;
    private boolean legacy;
    /**
     * Exposed under two names, getToolModel_id and getTool_model_id, each with a matching setter.
     */
    private Long tool_model_id;
    /**
     * Shared by the SoldAt and Sold_at accessor pairs.
     */
    private String sold_at;
    private String description;
    private String fw_version;
    private String db_version;
    private String wholesaler_code;
    private String wholesaler_email;
    private String state;
    private String province;
    private String city;
    private String address;
    private String zipcode;
    /**
     * Set to false explicitly, as a boolean would be by default. The two eula flags are set
     * independently of each other.
     */
    private boolean eula_enabled = false;
    private boolean eula = false;
    private String label;
    private List<Accessory> accessories;
    /**
     * Identifier of the associated tool, null when there is none. hasAssociatedTool tests only
     * this null check, and ToolCode matches the value against the other tool's id in both
     * directions.
     */
    private Long toolId;
    /**
     * Boxed Double and Integer fields stay null when no value has been set, unlike the primitive
     * booleans.
     */
    private Double latitude;
    private Double longitude;
    private String last_fw_updated_at;
    /**
     * Boxed, so an unset timeout stays null rather than zero.
     */
    private Integer alive_timeout;
    private String link_mobile_number;
    /**
     * May hold the text "null" as well as a real pin. hasActivationPin treats that text like an
     * absent value.
     */
    private String activation_pin;
    /**
     * The two inspection values are only stored. No method here computes or checks them.
     */
    private Integer next_use_inspection;
    private Integer next_age_inspection;
    /**
     * The Wholesaler object is kept apart from wholesaler_code and wholesaler_email, and setting
     * one does not update the others.
     */
    private Wholesaler wholesaler;


    /**
     * The model passed here is the value getCode later returns, and ToolCode uses it for the
     * console and compatibility checks.
     */
    public Tool(String model) {
        super(model);
    }

    public List<Accessory> getAccessories() {
        return accessories;
    }

    public String getActivation_pin() {
        return activation_pin;
    }

    public String getAddress() {
        return address;
    }

    public Integer getAlive_timeout() {
        return alive_timeout;
    }

    public String getAntennaSerial() {
        return antennaSerial;
    }

    @Override
    public String getCategory() {
        // Fixed category for every Tool, whatever its model.
        return "tool";
    }

    public String getCity() {
        return city;
    }

    @Override
    public String getCode() {
        // Returns the model unchanged, so two tools with equal models always have equal codes in
        // ToolCode's compatibility checks.
        return getModel();
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDbVersion() {
        return db_version;
    }

    public String getDescription() {
        return description;
    }

    public String getExtSerial() {
        return ext_serial;
    }

    public String getExt_serial() {
        return ext_serial;
    }

    public String getFwVersion() {
        return fw_version;
    }

    public Long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLast_fw_updated_at() {
        return last_fw_updated_at;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLink_mobile_number() {
        return link_mobile_number;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMegamosEnableAt() {
        return megamosEnableAt;
    }

    public Integer getNext_age_inspection() {
        return next_age_inspection;
    }

    public Integer getNext_use_inspection() {
        return next_use_inspection;
    }

    public String getProvince() {
        return province;
    }

    public String getSerial() {
        return serial;
    }

    public String getSerialOld() {
        return serialOld;
    }

    public String getSoldAt() {
        return sold_at;
    }

    public String getSold_at() {
        return sold_at;
    }

    public String getState() {
        return state;
    }

    public String getTestStatus() {
        return testStatus;
    }

    public String getTestedAt() {
        return testedAt;
    }

    public Long getToolId() {
        return toolId;
    }

    public Long getToolModel_id() {
        return tool_model_id;
    }

    public Long getTool_model_id() {
        return tool_model_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Long getUserId() {
        return userId;
    }

    public Wholesaler getWholesaler() {
        return wholesaler;
    }

    public String getWholesaler_code() {
        return wholesaler_code;
    }

    public String getWholesaler_email() {
        return wholesaler_email;
    }

    public String getZipcode() {
        return zipcode;
    }

    /**
     * True only for a non-null list with at least one entry; an empty list counts as no
     * accessories.
     */
    public boolean hasAccesories() {
        return getAccessories() != null && getAccessories().size() > 0;
    }

    public boolean hasActivationPin() {
        // Accepts only a pin that is non-null, non-empty and not the text "null", so "1234" passes
        // while "" and "null" fail. The null check comes first so that isEmpty and equals are
        // never called on null.
        return (activation_pin != null) && (!activation_pin.isEmpty()) && (!activation_pin.equals("null"));
    }

    /**
     * Check if the tool has an associated tool.
     *
     * @return True if the tool has an associated tool, false otherwise.
     */
    public boolean hasAssociatedTool() {
        // Only the presence of the id is checked. Whether it points at a compatible tool is left
        // to ToolCode.isAssociatedToolCompatible.
        return getToolId() != null;
    }

    public boolean hasWholesaler() {
        // Checks the object only, so a tool with a wholesaler_code but no Wholesaler object
        // returns false here.
        return getWholesaler() != null;
    }

    public boolean hasWholesalerCode() {
        // Independent of hasWholesaler: an empty code counts as absent even when a Wholesaler
        // object is set.
        return (getWholesaler_code() != null) && (!getWholesaler_code().isEmpty());
    }

    public boolean isConsole() {
        // ToolCode decides this from getCode, that is, from the model given to the constructor.
        return ToolCode.isConsole(this);
    }

    /**
     * Check if the tool is an embedded console: not a console itself, but with an activation pin.
     *
     * @return True if the tool is an embedded console, false otherwise.
     */
    public boolean isEmbeddedConsole() {
        return !ToolCode.isConsole(this) && hasActivationPin();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEula() {
        return eula;
    }

    public boolean isEula_enabled() {
        return eula_enabled;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public boolean isUpdatable() {
        return updatable;
    }

    /**
     * Stores the caller's list reference itself, so later changes made through that reference show
     * up in hasAccesories.
     */
    public void setAccessories(List<Accessory> accessories) {
        this.accessories = accessories;
    }

    /**
     * The pin is stored as given. Empty values and the text "null" are filtered out only in
     * hasActivationPin.
     */
    public void setActivation_pin(String activation_pin) {
        this.activation_pin = activation_pin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlive_timeout(Integer alive_timeout) {
        this.alive_timeout = alive_timeout;
    }

    public void setAntennaSerial(String antennaSerial) {
        this.antennaSerial = antennaSerial;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDbVersion(String db_version) {
        this.db_version = db_version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEula(boolean eula) {
        this.eula = eula;
    }

    public void setEula_enabled(boolean eula_enabled) {
        this.eula_enabled = eula_enabled;
    }

    public void setExtSerial(String ext_serial) {
        this.ext_serial = ext_serial;
    }

    public void setExt_serial(String ext_serial) {
        this.ext_serial = ext_serial;
    }

    public void setFwVersion(String fw_version) {
        this.fw_version = fw_version;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLast_fw_updated_at(String last_fw_updated_at) {
        this.last_fw_updated_at = last_fw_updated_at;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLegacy(boolean legacy) {
        this.legacy = legacy;
    }

    public void setLink_mobile_number(String link_mobile_number) {
        this.link_mobile_number = link_mobile_number;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMegamosEnableAt(String megamosEnableAt) {
        this.megamosEnableAt = megamosEnableAt;
    }

    public void setNext_age_inspection(Integer next_age_inspection) {
        this.next_age_inspection = next_age_inspection;
    }

    public void setNext_use_inspection(Integer next_use_inspection) {
        this.next_use_inspection = next_use_inspection;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSerialOld(String serialOld) {
        this.serialOld = serialOld;
    }

    public void setSoldAt(String sold_at) {
        this.sold_at = sold_at;
    }

    public void setSold_at(String sold_at) {
        this.sold_at = sold_at;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTestStatus(String testStatus) {
        this.testStatus = testStatus;
    }

    public void setTestedAt(String testedAt) {
        this.testedAt = testedAt;
    }

    /**
     * A non-null value makes hasAssociatedTool true, and passing null removes the association.
     */
    public void setToolId(Long toolId) {
        this.toolId = toolId;
    }

    public void setToolModel_id(Long tool_model_id) {
        this.tool_model_id = tool_model_id;
    }

    public void setTool_model_id(Long tool_model_id) {
        this.tool_model_id = tool_model_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWholesaler(Wholesaler wholesaler) {
        this.wholesaler = wholesaler;
    }

    public void setWholesaler_code(String wholesaler_code) {
        this.wholesaler_code = wholesaler_code;
    }

    public void setWholesaler_email(String wholesaler_email) {
        this.wholesaler_email = wholesaler_email;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    @Override
    public String toString() {
        // Lists every field, then repeats several through their alias getters and adds the derived
        // checks. Building the string therefore calls isConsole, and so ToolCode, each time. The
        // accessories print through the list's own toString.
        return "Tool{" +
                "serial='" + serial + '\'' +
                ", uid='" + uid + '\'' +
                ", megamosEnableAt='" + megamosEnableAt + '\'' +
                ", enabled=" + enabled +
                ", id=" + id +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", userId=" + userId +
                ", serialOld='" + serialOld + '\'' +
                ", testStatus='" + testStatus + '\'' +
                ", testedAt='" + testedAt + '\'' +
                ", antennaSerial='" + antennaSerial + '\'' +
                ", ext_serial='" + ext_serial + '\'' +
                ", updatable=" + updatable +
                ", legacy=" + legacy +
                ", tool_model_id=" + tool_model_id +
                ", sold_at='" + sold_at + '\'' +
                ", description='" + description + '\'' +
                ", fw_version='" + fw_version + '\'' +
                ", db_version='" + db_version + '\'' +
                ", wholesaler_code='" + wholesaler_code + '\'' +
                ", wholesaler_email='" + wholesaler_email + '\'' +
                ", state='" + state + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", eula_enabled=" + eula_enabled +
                ", eula=" + eula +
                ", label='" + label + '\'' +
                ", accessories=" + accessories +
                ", toolId=" + toolId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", last_fw_updated_at='" + last_fw_updated_at + '\'' +
                ", alive_timeout=" + alive_timeout +
                ", link_mobile_number='" + link_mobile_number + '\'' +
                ", activation_pin='" + activation_pin + '\'' +
                ", next_use_inspection=" + next_use_inspection +
                ", next_age_inspection=" + next_age_inspection +
                ", extSerial='" + getExtSerial() + '\'' +
                ", toolModel_id=" + getToolModel_id() +
                ", soldAt='" + getSoldAt() + '\'' +
                ", fwVersion='" + getFwVersion() + '\'' +
                ", dbVersion='" + getDbVersion() + '\'' +
                ", console=" + isConsole() +
                ", hasAssociatedTool=" + hasAssociatedTool() +
                ", hasActivationPin=" + hasActivationPin() +
                '}';
    }
}
