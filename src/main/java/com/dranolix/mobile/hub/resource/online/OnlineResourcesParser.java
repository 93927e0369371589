/*
 * Turns a JSON listing with "dirs" and "files" arrays into resource nodes under a given parent.
 * Folders are read first and then files. Each accepted entry is added to the parent's child list
 * and to the returned list. Folders get the listed file count and inherit a tool model, while
 * files go through OnlineResourceFilter and OnlineResourceBuilder. The returned list is sorted by
 * name, but the parent's own child list keeps insertion order.
 */
package com.dranolix.mobile.hub.resource.online;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  OnlineResources parser for JSON directories (folders) and files (contents) of : {"dirs": [...], "files": [...]}.
 */
public class OnlineResourcesParser extends ResponseParser {
    /**
     * Number of files the server reports for a folder; it becomes the folder's childsCount.
     */
    private static final String COUNT_FIELD = "count_files";
    private static final String DIR_FIELD = "dirs";
    private static final String FILES_FIELD = "files";
    private static final String NAME_FIELD = "name";
    private static final String TYPE_FIELD = "type";

    /**
     * Null input or malformed JSON gives an empty list after the stack trace is printed.
     */
    public static List<OnlineResource> parse(OnlineResource parent, Tool tool, String parentLink, String jsonData, boolean removeEmptyResourcesFromListing) {
        List<OnlineResource> onlineResourcesList = new ArrayList<OnlineResource>();

        if (jsonData != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);

                onlineResourcesList = parse(parent, tool, parentLink, jsonObject, removeEmptyResourcesFromListing);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        return onlineResourcesList;
    }

    /**
     * parent must be non-null whenever an entry is accepted, because both loops add children to
     * it.
     */
    public static List<OnlineResource> parse(OnlineResource parent, Tool tool, String parentLink, JSONObject jsonObject, boolean removeEmptyResourcesFromListing) {
        List<OnlineResource> onlineResourcesList = new ArrayList<OnlineResource>();

        if (jsonObject != null) {
            try {
                if (jsonObject.has(DIR_FIELD)) {
                    JSONArray dirs = jsonObject.getJSONArray(DIR_FIELD);

                    for(int i = 0; i < dirs.length(); i++) {
                        JSONObject folderJsonObject = dirs.getJSONObject(i);

                        String name = getString(folderJsonObject, NAME_FIELD);
                        String type = getString(folderJsonObject, TYPE_FIELD);
                        // An entry missing any of the three values is skipped.
                        Integer count = getInteger(folderJsonObject, COUNT_FIELD);

                        boolean match = false;

                        if (name != null && type != null && count != null && type.toLowerCase().equals("dir")) {
                            // When removal is on, a folder is kept only if its count is above
                            // zero; when off, every count is kept.
                            match = ((removeEmptyResourcesFromListing && count > 0) || !removeEmptyResourcesFromListing);

                            if (match && OnlineResourceFilter.categoryFilter(name)) {
                                OnlineResource folderResource = new OnlineResource(name);

                                folderResource.setParent(parent);
                                folderResource.setChildsCount(count);

                                // The given tool wins; otherwise the parent's model is used, which
                                // for a direct child of "tools" is the parent's own name.
                                if (tool != null) {
                                    folderResource.setToolModel(tool.getModel());
                                } else if (parent != null && parent.getToolModel() != null) {
                                    folderResource.setToolModel(parent.getToolModel());
                                }

                                // Adding the node to both the parent and the result keeps the tree
                                // and the returned listing in step.
                                parent.addChildCategory(folderResource);
                                onlineResourcesList.add(folderResource);
                            }
                        }
                    }
                }

                if (jsonObject.has(FILES_FIELD)) {
                    JSONArray files = jsonObject.getJSONArray(FILES_FIELD);

                    for(int i = 0; i < files.length(); i++) {
                        JSONObject fileJsonObject = files.getJSONObject(i);

                        String name = getString(fileJsonObject, NAME_FIELD);
                        String type = getString(fileJsonObject, TYPE_FIELD);

                        if (name != null && type != null && type.toLowerCase().equals("file")) {
                            if (OnlineResourceFilter.contentFilter(name)) {
                                // The link is the parent link, a slash and the raw file name.
                                OnlineResource fileResource = OnlineResourceBuilder.build(parent, name, (parentLink + "/" + name), tool, true);

                                // Builder returns null only for a null name, which the check above
                                // already excludes.
                                if (fileResource != null) {
                                    onlineResourcesList.add(fileResource);
                                    parent.addChildCategory(fileResource);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        if (onlineResourcesList.size() > 0) {
            // Folders and files are mixed and ordered by plain case-sensitive String comparison,
            // so "Zeta" sorts before "alpha". Every accepted entry has a non-null name, so the
            // comparator never sees null.
            onlineResourcesList.sort(Comparator.comparing(OnlineResource::getName));
        }

        return onlineResourcesList;
    }
}
