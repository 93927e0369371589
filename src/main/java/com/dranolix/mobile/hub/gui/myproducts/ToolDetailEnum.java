/*
 * Kinds of tool detail rows, each with a fixed visibility flag that ToolDataDetail.isVisible
 * reports. Only DISTRIBUTOR_ECOMMERCE is hidden.
 */
package com.dranolix.mobile.hub.gui.myproducts;

public enum ToolDetailEnum {

    TOOL_DETAIL(true), DISTRIBUTOR_MAIL(true), DISTRIBUTOR(true), DISTRIBUTOR_PHONE(true), INDUSTRIA_4_0(true), DISTRIBUTOR_ECOMMERCE(false),
    SW_VERSION(true), DB_VERSION(true), LAST_UPTADE(true), ACTIVATION_PIN(true), UPDATES(true),HW_WARRANTY(true);


    private final boolean visible;

    ToolDetailEnum(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
