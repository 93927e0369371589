/*
 * Fixed set of utility entries, each pairing a string resource for its title with a drawable for
 * its icon; declaration order sets their order in the utility list.
 */
package com.dranolix.mobile.hub.gui.utility;

import com.dranolix.mobile.hub.R;

public enum UtilityItemEnum {
    COMPARATIVE(R.string.comparative_search_title, R.drawable.ic_search_comparative),
    ONLINE_RESOURCE(R.string.title_documents_download, R.drawable.ic_download_icon) ;

    /**
     * Enum constants are single shared instances, so a setter call changes the value everywhere
     * the constant is used for the rest of the process.
     */
    public int titleString;
    public int iconId;

    UtilityItemEnum(int titleString, int iconId) {
        this.titleString = titleString;
        this.iconId = iconId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getTitleString() {
        return titleString;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setTitleString(int titleString) {
        this.titleString = titleString;
    }
}
