/*
 * Lists the file extensions accepted for resource contents, each stored with its leading dot.
 */
package com.dranolix.mobile.hub.resource.online;

/**
 *  Available file's extensions for online resource's contents.
 */
public enum OnlineResourcesContentExtension {
    PDF(".pdf"), TXT(".txt"), HTML(".html");

    private final String extension;

    OnlineResourcesContentExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Scans the constants in declaration order and returns the first whose extension ends the
     * name, ignoring case, so "Guide.PDF" gives PDF and "notes.doc" gives null. fullName must not
     * be null.
     */
    public static OnlineResourcesContentExtension getExtension(String fullName) {
        OnlineResourcesContentExtension extension = null;
        int i = 0;

        OnlineResourcesContentExtension[] extensions = OnlineResourcesContentExtension.values();
        while (extension == null && i < extensions.length) {
            if (fullName.toLowerCase().endsWith(extensions[i].getExtension().toLowerCase())) {
                extension = extensions[i];
            }

            i++;
        }

        return extension;
    }

    public String getExtension() {
        return extension;
    }
}
