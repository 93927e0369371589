/*
 * Lists the known products, each with a code, a display name, a further code and a drawable used
 * as its image; the getters only read these fixed values.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import com.dranolix.mobile.hub.R;

public enum ProductEnum {
    GYMKANA("994_gymkana", "Gymkana 994", "", R.drawable.tool_994_gymkana),
    /**
     * Console variant whose code adds "_console", the suffix that the detail page's onClick strips
     * off; it reuses the same image.
     */
    GYMKANA_CONSOLE("994_gymkana_console", "Gymkana 994 console", "BI901-1000", R.drawable.tool_994_gymkana),
    VERSA("versa", "Versa", "BI992", R.drawable.tool_994_gymkana);

    private final String code;
    private final String name;
    private final String kolCode;
    private final int imageId;

    ProductEnum(String code, String name, String kolCode, int imageID) {
        this.code = code;
        this.name = name;
        this.kolCode = kolCode;
        this.imageId = imageID;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getKolCode() {
        return kolCode;
    }

    public int getImageId() {
        return imageId;
    }
}
