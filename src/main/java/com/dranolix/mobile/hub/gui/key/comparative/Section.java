/*
 * A named group of comparatives forming one section of the search results, holding a display title
 * and its items.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;

import java.util.List;

public class Section {

    private String sectionName;
    /**
     * The constructor and setter store the given list by reference, without copying.
     */
    private List<KeyComparative> sectionItems;

    public Section(String sectionName, List<KeyComparative> sectionItems) {
        this.sectionName = sectionName;
        this.sectionItems = sectionItems;
    }

    public List<KeyComparative> getSectionItems() {
        return sectionItems;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionItems(List<KeyComparative> sectionItems) {
        this.sectionItems = sectionItems;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
