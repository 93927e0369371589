/*
 * A title and value pair for one row of tool details, with an optional url and an optional alert
 * flag and message. Its ToolDetailEnum kind decides visibility: isVisible asks the enum. The
 * two-argument constructor defaults the kind to TOOL_DETAIL, and the three-argument one takes the
 * kind as given.
 */
package com.dranolix.mobile.hub.gui.myproducts;

public class ToolDataDetail {

    private String title;
    private String value;
    private String url;
    private String allertMessage;
    /**
     * Starts false; only setAllert changes it, and hasAllert reports it.
     */
    private boolean allert = false;
    public ToolDetailEnum toolDetailEnum;



    public ToolDataDetail(String title, String value) {
        this.title = title;
        this.value = value;
        this.toolDetailEnum = ToolDetailEnum.TOOL_DETAIL;
    }

    public ToolDataDetail(String title, String value, ToolDetailEnum toolDetailEnum) {
        this.title = title;
        this.value = value;
        this.toolDetailEnum=toolDetailEnum;
    }

    /**
     * Reads the kind through getToolDetailEnum, so subclasses that override that getter change the
     * result.
     */
    public boolean isVisible() {
         return  getToolDetailEnum().isVisible();
    }

    public String getAllertMessage() {
        return allertMessage;
    }

    public void setAllertMessage(String allertMessage) {
        this.allertMessage = allertMessage;
    }

    public boolean hasAllert() {
        return allert;
    }

    public void setAllert(boolean allert) {
        this.allert = allert;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ToolDetailEnum getToolDetailEnum() {
        return toolDetailEnum;
    }

    public void setToolDetailEnum(ToolDetailEnum toolDetailEnum) {
        this.toolDetailEnum = toolDetailEnum;
    }

    /**
     * Includes the values derived from isVisible and hasAllert next to the raw fields.
     */
    @Override
    public String toString() {
        return "ToolDataDetail{" +
                "title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", url='" + url + '\'' +
                ", allertMessage='" + allertMessage + '\'' +
                ", allert=" + allert +
                ", toolDetailEnum=" + toolDetailEnum +
                ", visible=" + isVisible() +
                ", hasAllert=" + hasAllert() +
                '}';
    }
}
