package com.dranolix.mobile.common.connector.kct.accessory;

import com.dranolix.mobile.common.connector.kct.common.ObjectCommon;

/**
 * Represents an accessory.
 *
 */
public class Accessory extends ObjectCommon {

    /**
     * Accessories built by AccessoryParser always have a non-null id and serial. The mac, toolId
     * and model may be null.
     */
    private Long id;
    private String serial;
    private String mac;
    private Long toolId;
    private AccessoryModel accessoryModel;

    /**
     * Returns the accessory model.
     * @return Accessory model representing the accessory.
     */
    public AccessoryModel getAccessoryModel() {
        return accessoryModel;
    }

    /**
     * @see ObjectCommon#getCategory()
     *
     * @return the ObjectCommon category
     */
    @Override
    public String getCategory() {
        // A fixed category that does not depend on any field value.
        return "accessory";
    }

    /**
     * @see ObjectCommon#getCode()
     *
     * @return the ObjectCommon Code
     */
    @Override
    public String getCode(){
        // Delegates to the model, so this is null until setAccessoryModel is called with a
        // non-null model. The parser sets the model only when the JSON carries an accessory_model
        // with id, name and code.
        String result = null;
        if(accessoryModel != null){
            result = accessoryModel.getCode();
        }
        return result;
    }

    /**
     * Returns the accessory id.
     * @return The accessory id.
     */
    public Long getId() {
        return id;
    }

    /**
     * Returns the accessory mac.
     * @return A string representing the accessory mac.
     */
    public String getMac() {
        return mac;
    }

    /**
     * Returns the accessory name.
     * @return A string representing the accessory name.
     */
    public String getName(){
        // Null without a model, in the same way as getCode.
        String result = null;
        if(accessoryModel != null){
            result = accessoryModel.getName();
        }
        return result;
    }

    /**
     * Returns the accessory serial number.
     * @return A string representing the accessory serial.
     */
    public String getSerial() {
        return serial;
    }

    /**
     * Returns the id of the related tool.
     * @return The id of the tool.
     */
    public Long getToolId() {
        return toolId;
    }

    /**
     * Sets the accessory model.
     * @param accessoryModel Accessory model representing the accessory.
     */
    public void setAccessoryModel(AccessoryModel accessoryModel) {
        this.accessoryModel = accessoryModel;
    }

    /**
     * Sets the accessory id.
     * @param id The accessory id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Sets the accessory mac.
     * @param mac String representing the accessory mac.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Sets the accessory serial.
     * @param serialNumber String representing the accessory serial number.
     */
    public void setSerial(String serialNumber) {
        this.serial = serialNumber;
    }

    /**
     * Sets the id of the related tool.
     * @param toolId Id representing the tool.
     */
    public void setToolId(Long toolId) {
        this.toolId = toolId;
    }

}
