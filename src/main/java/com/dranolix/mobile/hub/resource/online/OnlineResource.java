/*
 * Models one node of a resource tree, either a folder or a file, linked upward through parent and
 * downward through a child list. A folder's child count can be preset from a listing before its
 * children are loaded, and count() prefers the real list once it holds entries. Icon names,
 * translation keys, tool model and URL fragments are derived on demand from the node's name and
 * its ancestors, so setting a parent changes what these return.
 */
package com.dranolix.mobile.hub.resource.online;

import java.util.ArrayList;
import java.util.List;

/**
 *  Domain object for an online resource: a folder or a file content of the resource tree.
 */
public class OnlineResource {
    private static final String PROPERTY_PREFIX = "application_app_resource_";
    private static final String ICON_PREFIX = "online_res_";
    private static final String ICON_SECTION = ICON_PREFIX + "section";

    /**
     * Only the setter changes this; the constructors leave every node marked as a folder.
     */
    private boolean isFile = false;
    /**
     * Count reported by a listing; count() uses it only while the child list is null or empty.
     */
    private int childsCount = 0;
    /**
     * The only final field, so it drives every derived string.
     */
    private final String name;
    private String link;
    /**
     * Every constructor creates an empty list, but setChilds may replace it with null, which
     * count() tolerates.
     */
    private List<OnlineResource> childs;
    private OnlineResource parent;
    private OnlineResourcesContentExtension extension;

    private String id;
    private String code;
    private String type;
    private String lang;
    private String toolModel;
    private String toolModelName;

    private String titleView;

    public OnlineResource(OnlineResource parent, String name, String link) {
        this.parent = parent;
        this.name = name;
        this.link = link;

        childs = new ArrayList<OnlineResource>();
    }

    /**
     * Builds a node with no parent and no link; the parser attaches the parent afterwards through
     * setParent.
     */
    public OnlineResource(String name) {
        this.name = name;

        childs = new ArrayList<OnlineResource>();
    }

    public OnlineResource(String name, String link) {
        this.name = name;
        this.link = link;

        childs = new ArrayList<OnlineResource>();
    }

    /**
     * Does not set the child's parent and does not reject duplicates, so callers link both sides
     * themselves.
     */
    public void addChildCategory(OnlineResource child) {
        childs.add(child);
    }

    /**
     * With an empty list and childsCount 5 this returns 5; once two children are added it returns
     * 2, whatever childsCount holds.
     */
    public int count() {
        return ((getChilds() == null || getChilds().size() == 0) ? childsCount : getChilds().size());
    }

    public List<OnlineResource> getChilds() {
        return childs;
    }

    public int getChildsCount() {
        return childsCount;
    }

    public String getCode() {
        return code;
    }

    public OnlineResourcesContentExtension getExtension() {
        return extension;
    }

    /**
     *  Return the icon name: the section icon for folders under "tools", otherwise the "online_res_" prefix followed by the object's name.
     *
     */
    public String getIcon() {
        // For a node named "manual" under a parent named "Tools" this gives "online_res_section";
        // under any other parent, or with no parent, it gives "online_res_manual".
        String iconSource;

        if (hasParent()) {
            if (isRootToolResources()) {
                iconSource = ICON_SECTION;
            } else {
                iconSource = ICON_PREFIX + getName();
            }
        } else {
            iconSource = ICON_PREFIX + getName();
        }

        return iconSource;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public OnlineResource getParent() {
        return parent;
    }

    public String getTitleView() {
        return titleView;
    }

    public String getToolModel() {
        // Falls back to the node's own name only for a direct child of "tools", so a node without
        // a set model elsewhere returns null.
        return (toolModel == null && isRootToolResources() ? getName() : toolModel);
    }

    public String getToolModelName() {
        // Unlike getToolModel, this falls back to the name for every node.
        return (toolModelName == null ? getName() : toolModelName);
    }

    /**
     *  Translation property key of this resource, built from its name.
     *
     */
    public String getTranslationProperty() {
        return PROPERTY_PREFIX + getName();
    }

    public String getType() {
        return type;
    }

    /**
     *  Calculate the URL fragment of this resource relative to the resource tree.
     *
     */
    public String getUrlPostfix() {
        // Recurses up through the parents: a root named "tools" gives "/tools", and its child
        // "abc" gives "/tools/abc". A root with a null name gives "/", which is not repeated, so
        // its child "abc" gives "/abc".
        String urlPostfix = "/";

        urlPostfix = ((hasParent() && getParent().getUrlPostfix() != null && !getParent().getUrlPostfix().equals("/")) ? (getParent().getUrlPostfix() + "/") : urlPostfix);
        urlPostfix = ((getName() != null) ? (urlPostfix + getName()) : urlPostfix);

        return urlPostfix;
    }

    public boolean hasChilds() {
        return count() > 0;
    }

    public boolean hasParent() {
        return getParent() != null;
    }

    public boolean isFile() {
        return isFile;
    }

    /**
     *  Check if this OnlineResource is a direct child of the "tools" folder.
     *
     */
    public boolean isRootToolResources() {
        boolean isRootToolResources = false;

        if (hasParent() && getParent().getName() != null) {
            // The case-insensitive check treats "Tools" and "TOOLS" alike.
            isRootToolResources = getParent().getName().toLowerCase().equals("tools");
        }

        return isRootToolResources;
    }

    public boolean isToolCategory() {
        // Requires a non-null name, unlike isRootToolResources, which checks for null.
        return getName().toLowerCase().equals("tools");
    }

    public void setChilds(List<OnlineResource> childs) {
        this.childs = childs;
    }

    public void setChildsCount(int childsCount) {
        this.childsCount = childsCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtension(OnlineResourcesContentExtension extension) {
        this.extension = extension;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFile(boolean isFile) {
        this.isFile = isFile;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Returns this so the call can be chained.
     */
    public OnlineResource setParent(OnlineResource parent) {
        this.parent = parent;

        return this;
    }

    public void setTitleView(String titleView) {
        this.titleView = titleView;
    }

    public void setToolModel(String toolModel) {
        this.toolModel = toolModel;
    }

    public void setToolModelName(String toolModelName) {
        this.toolModelName = toolModelName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
