/*
 * Checks a folder or file name from a listing before a node is built for it.
 */
package com.dranolix.mobile.hub.resource.online;

public class OnlineResourceFilter {
    public static boolean categoryFilter (String name) {
        boolean isValid = (name != null);

        // Rejects any name containing whitespace.
        isValid = (isValid && !name.matches(".*\\s.*"));

        return isValid;
    }

    public static boolean contentFilter (String name) {
        boolean isValid = (name != null);

        isValid = (isValid && !name.matches(".*\\s.*"));

        // Files must also end with a listed extension.
        OnlineResourcesContentExtension extension = (name != null) ? OnlineResourcesContentExtension.getExtension(name) : null;
        isValid = (isValid && extension != null);

        return isValid;
    }
}
