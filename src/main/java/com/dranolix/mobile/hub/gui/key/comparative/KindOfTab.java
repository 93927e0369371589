/*
 * Enumerates the comparative tabs, each with a numeric id and a string resource for its title;
 * UNKNOWN uses -1 for both.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import com.dranolix.mobile.hub.R;

public enum KindOfTab {
    UNKNOWN(-1, -1), COMPARATIVE_SEARCH(0, R.string.search), COMPARATIVE_PURCHASED(1, R.string.comparative_purchased), COMPARATIVE_BOOKMARKS(2, R.string.comparative_bookmarks);


    private final int id;
    private final int title;


    KindOfTab(int id, int title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Linear search over the values by id. It returns null when no constant matches, and -1 gives
     * UNKNOWN.
     */
    public static KindOfTab parseId(int id) {
        for (KindOfTab qr : KindOfTab.values()) {
            if (qr.getId() == id) {
                return qr;
            }
        }
        return null;
    }


    public final int getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

}
