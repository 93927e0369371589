/*
 * Holds the string keys for values put into and read from Android Bundles passed between screens.
 * FragmentCommon uses FROM_ASSET_ID to tag its analytics bundle with the fragment's asset id.
 */
package com.dranolix.mobile.hub.gui.common;

public class BundleKey {
    public static final String HAS_STAK = "hasStak", LABEL = "label";
    public static final String TOOL_ID = "toolId";
    public static final String FEATURE_ID = "featureId";
    public static final String FROM_NOTIFICATION = "fromNotification";
    public static final String URL_DESTINATION = "urlDestination";
    public static final String FROM_ASSET_ID = "fromAssetId";
    public static final String TITLE = "title";
    public static final String SUCCESS_STRING = "stringSuccess";

    public static final String IMAGE = "img";
    public static final String SUCCESS = "success";
    public static final String TOOL_MODEL_CODE = "code";
    public static final String FILE_SHARE = "fileShare";
    public static final String TICKET_ID = "ticketId";
}
