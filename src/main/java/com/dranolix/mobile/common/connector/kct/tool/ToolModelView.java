/*
 * Wraps a Tool and an optional ToolModel for display, answering name, type and image lookups from
 * the model when one is set and from the tool otherwise. Callers can override the shown name and
 * image, and can set status flags that the class stores but never computes. The class also keeps a
 * per-tool list of notification types, which addToolNotification and removeToolNotification treat
 * as a set. A tool must be set before the plain delegating getters are called, because only the
 * has-methods check it for null.
 */
package com.dranolix.mobile.common.connector.kct.tool;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

import java.util.ArrayList;
import java.util.List;

public class ToolModelView {

    private Tool tool;
    private ToolModel toolModel;
    /**
     * Status flags are plain state. They start false and change only through their setters, so
     * whoever builds the view must fill them in.
     */
    private boolean hasNewVersion = false;
    private boolean hasNewFwVersion = false;
    private boolean hasNewDbVersion = false;
    private boolean isTimeoutAliveExpired = false;
    private boolean hasUsageInspection = false;
    private boolean hasAgeInspection = false;
    /**
     * Optional display overrides. Null means the getters fall back to the tool's image file name
     * or the computed name.
     */
    private String imageViewFileName;
    private String nameView;

    /**
     * Kept free of duplicates by addToolNotification. Every method hands out this same live list,
     * so changes a caller makes to the returned list show up here too.
     */
    private List<ToolNotificationType> toolNotifications;


    public ToolModelView(Tool tool, ToolModel toolModel) {
        this.tool = tool;
        this.toolModel = toolModel;
        toolNotifications = new ArrayList<>();
    }

    /**
     * Compares by identity, which is enough for enum constants. Adding a type that is already
     * present leaves the list unchanged, and the live list is returned either way.
     */
    public List<ToolNotificationType> addToolNotification(ToolNotificationType toolNotificationType) {
        for (ToolNotificationType item : getToolNotifications()) {
            if (item == toolNotificationType) {
                return getToolNotifications();
            }
        }
        getToolNotifications().add(toolNotificationType);
        return getToolNotifications();
    }

    public List<ToolNotificationType> cleanToolNotification() {
        getToolNotifications().clear();
        return getToolNotifications();
    }

    public List<Accessory> getAccessories() {
        return tool.getAccessories();
    }

    public String getImageFileName() {
        return tool.getImageFileName();
    }

    public String getImageViewFileName() {
        if(imageViewFileName==null)
            return getImageFileName();
        return imageViewFileName;
    }

    public String getName() {
        // Prefers the ToolModel's name. Without a ToolModel it falls back to the tool's model
        // string, which needs a non-null tool.
        if(toolModel!=null)
            return toolModel.getName();
        return tool.getModel();
    }

    public String getNameView() {
        if(nameView==null)
            return getName();
        return nameView;
    }

    public String getSerial() {
        return tool.getSerial();
    }

    public Tool getTool() {
        return tool;
    }

    public ToolModel getToolModel() {
        return toolModel;
    }


    /**
     * Without a ToolModel, every view reports TOOL.
     */
    public ToolTypeEnum getToolType() {
        if(toolModel!=null)
            return toolModel.getToolType();
        return ToolTypeEnum.TOOL;
    }

    public String getTranslationProperty() {
        return tool.getTranslationProperty();
    }

    public boolean hasAccesories() {
        // Unlike the plain delegates above, these checks return false instead of failing when no
        // tool is set.
        if (getTool() == null)
            return false;
        return tool.hasAccesories();
    }

    public boolean hasWholesaler() {
        if (getTool() == null)
            return false;
        return getTool().hasWholesaler();
    }

    public boolean hasWholesalerCode() {
        if (getTool() == null)
            return false;
        return getTool().hasWholesalerCode();
    }

    public boolean isHasAgeInspection() {
        return hasAgeInspection;
    }

    public boolean isHasNewDbVersion() {
        return hasNewDbVersion;
    }

    public boolean isHasNewFwVersion() {
        return hasNewFwVersion;
    }

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public boolean isHasUsageInspection() {
        return hasUsageInspection;
    }

    public boolean isTimeoutAliveExpired() {
        return isTimeoutAliveExpired;
    }

    public List<ToolNotificationType> removeToolNotification(ToolNotificationType toolNotificationType) {
        boolean find = false;
        int i = 0;
        // The flag is needed because after a miss i equals the list size, and remove(i) would then
        // throw IndexOutOfBoundsException. Only the first match is removed, which is all there can
        // be when entries come through addToolNotification.
        for (i = 0; i < getToolNotifications().size(); i++) {
            if (getToolNotifications().get(i) == toolNotificationType) {
                find = true;
                break;
            }
        }
        if (find) {
            getToolNotifications().remove(i);
        }
        return getToolNotifications();
    }

    public void setHasAgeInspection(boolean hasAgeInspection) {
        this.hasAgeInspection = hasAgeInspection;
    }

    public void setHasNewDbVersion(boolean hasNewDbVersion) {
        this.hasNewDbVersion = hasNewDbVersion;
    }

    public void setHasNewFwVersion(boolean hasNewFwVersion) {
        this.hasNewFwVersion = hasNewFwVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public void setHasUsageInspection(boolean hasUsageInspection) {
        this.hasUsageInspection = hasUsageInspection;
    }

    public void setImageViewFileName(String imageViewFileName) {
        this.imageViewFileName = imageViewFileName;
    }

    public void setNameView(String name) {
        this.nameView = name;
    }

    public void setTimeoutAliveExpired(boolean timeoutAliveExpired) {
        isTimeoutAliveExpired = timeoutAliveExpired;
    }

    public void setTool(Tool tool) {
        this.tool = tool;
    }

    public void setToolModel(ToolModel toolModel) {
        this.toolModel = toolModel;
    }

    public List<ToolNotificationType> getToolNotifications() {
        return toolNotifications;
    }
}
