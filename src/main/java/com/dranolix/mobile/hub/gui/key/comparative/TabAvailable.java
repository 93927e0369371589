/*
 * Returns the comparative tabs offered, search then bookmarks; the purchased tab is not included.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import java.util.ArrayList;
import java.util.List;

public class TabAvailable {

    public static List<KindOfTab> getAvailableKindOfSearch(){
        List<KindOfTab> kindOfTabs = new ArrayList<>();
        kindOfTabs.add(KindOfTab.COMPARATIVE_SEARCH);
        kindOfTabs.add(KindOfTab.COMPARATIVE_BOOKMARKS);
        return kindOfTabs;
    }
}
