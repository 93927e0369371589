/*
 * Exposes to chat code the attachment MIME types that AttachmentUtil permits.
 */
package com.dranolix.mobile.hub.util.chat;

import com.dranolix.mobile.hub.util.attachment.AttachmentUtil;

public class ChatUtil {

    public static String[] getMimeType() {
        return AttachmentUtil.getMimeTypePermitted();
    }
}
