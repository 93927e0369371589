/*
 * Four constants naming attachment sources: photo, video, file and gallery.
 */
package com.dranolix.mobile.hub.gui.support;

public enum SendAttachmentEnum {

    PHOTO_ATTACH,
    VIDEO_ATTACH,
    FILE_ATTACH,
    GALLERY_ATTACH
}
