/*
 * Resolves a picked Uri to a readable file path. A file Uri gives its path directly; a content Uri
 * gives its "_data" column or, failing that, a copy made in the cache directory by getFile.
 * queryString is the shared cursor helper for both the path and the display name. Any failure ends
 * in null instead of an exception from getPath.
 */
package com.dranolix.mobile.hub.util.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri a picker returns into a file the ticket upload can read.
 */
public class FilePathUtil {

    /**
     * The file path behind a file Uri, or the path a content Uri declares in its "_data" column.
     * A content Uri with no such path, as most document providers and FileProviders give, is
     * copied by getFile and the copy's path returned. Returns null when nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        // Any scheme other than file or content, such as http, gives null.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String path = queryString(context, uri, MediaStore.MediaColumns.DATA);
            if (path == null) {
                try {
                    path = getFile(context, uri).getPath();
                } catch (IOException e) {
                    // A failed copy leaves path null, and that null is returned.
                    e.printStackTrace();
                }
            }
            return path;
        }
        return null;
    }

    /**
     * Copies the content behind the Uri into the app's cache directory, under the name the
     * provider gives (else the last path segment), and returns the copy. An existing copy of the
     * same name is overwritten.
     */
    public static File getFile(Context context, Uri uri) throws IOException {
        String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // getName keeps only the last part of the name, so a display name containing "/" still
        // puts the copy directly in the cache directory. Two Uris with the same name share, and
        // overwrite, one file.
        File file = new File(context.getCacheDir(), new File(name == null ? "attachment" : name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream may return null for some providers; this turns that case into
            // FileNotFoundException for the caller.
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream, and only the bytes actually read are written.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        return file;
    }

    /**
     * First row's value of the column, or null when the query fails or has no such value.
     */
    private static String queryString(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex gives -1 when the provider did not return the requested column.
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers may throw, for example SecurityException, or IllegalArgumentException for
            // an unknown column; these are treated as no value.
            e.printStackTrace();
        }
        return null;
    }
}
