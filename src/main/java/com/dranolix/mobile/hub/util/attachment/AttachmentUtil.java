/*
 * Lists the MIME types accepted for attachments; each call returns a new array, so callers may
 * change it freely.
 */
package com.dranolix.mobile.hub.util.attachment;

public class AttachmentUtil {

    /**
     * MIME types a ticket or chat attachment may have: pictures and videos from the camera or
     * gallery, and the document types the file picker offers.
     */
    public static String[] getMimeTypePermitted() {
        return new String[]{"image/*", "video/*", "application/pdf", "application/vnd.oasis.opendocument.text", "text/plain"};
    }
}
