/*
 * Creates a file node from its file name and splits that name into id, code, type and optional
 * language fields. Callers pass names already accepted by OnlineResourceFilter.contentFilter.
 */
package com.dranolix.mobile.hub.resource.online;

import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

public class OnlineResourceBuilder {
    private static final String TAG = "OnlineResourceContentBuilder";
    private static final String FILE_NAME_FILDS_SEPARATOR = "-";

    public static OnlineResource build(OnlineResource parent, String name, String link, Tool tool, boolean isFile) {
        // Stays null when name is null, so callers must check the result.
        OnlineResource onlineResource = null;

        if (name != null) {
            onlineResource = new OnlineResource(parent, name, link);
            // Null when the name lacks a known extension, and the replaceAll below would then
            // throw, so the name must end with a listed extension.
            OnlineResourcesContentExtension extension = OnlineResourcesContentExtension.getExtension(name);
            onlineResource.setExtension(extension);
            onlineResource.setIsFile(isFile);

            if (tool != null) {
                onlineResource.setToolModel(tool.getModel());
            }

            // The extension is used as a regular expression, so its dot matches any character and
            // every match is removed, not just the suffix. For "12-ABC-manual-en.pdf" this leaves
            // "12-abc-manual-en".
            String pureName = name.toLowerCase().replaceAll(extension.getExtension(), "");
            String[] nameFilds = pureName.split(FILE_NAME_FILDS_SEPARATOR);

            // That example splits into id "12", code "abc", type "manual" and lang "en"; names
            // with fewer than three fields leave all four fields null.
            if (nameFilds.length >= 3) {
                onlineResource.setId(nameFilds[0]);
                onlineResource.setCode(nameFilds[1]);
                onlineResource.setType(nameFilds[2]);

                if (nameFilds.length >= 4) {
                    onlineResource.setLang(nameFilds[3]);
                }

                // A mismatch is only logged, and the node is still returned.
                if (tool != null && !onlineResource.getCode().toLowerCase().equals(tool.getModel())) {
                    KctLog.e(TAG, "code and toolModel not equal: code [" + onlineResource.getCode() + "] toolModel [" + tool.getModel() + "]");
                }
            }
        }

        return onlineResource;
    }
}
