/*
 * Turns a Uri into a filesystem path. Document Uris are split by provider authority: primary
 * external storage ids map onto the storage root, and download and media ids are looked up in a
 * content table's "_data" column. Other content Uris are queried directly, and file Uris give
 * their own path. The result is null when no branch finds a path.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

public final class FileUtils {
    @SuppressLint("NewApi")
    public static String getFilePath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Ids look like "primary:DCIM/a.jpg" and are mapped onto the shared storage root.
                // Other volumes fall through to null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                if (!TextUtils.isEmpty(id)) {
                    try {
                        return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id).longValue()), null, null);
                    } catch (NumberFormatException unused) {
                    }
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media ids look like "image:57". The prefix picks the image, video or audio
                // table, and any other prefix leaves contentUri null.
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                String type2 = split2[0];
                Uri contentUri = null;
                if ("image".equals(type2)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type2)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type2)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // For "image:57" this queries the Images table with _id = 57.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split2[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                // For this photos provider the last path segment is returned directly as the path.
                return uri.getLastPathSegment();
            }
            // Other content Uris are queried for their own "_data" column.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the "_data" value of the first row. It returns null when the cursor is null or
     * empty, or when the provider rejects the column with IllegalArgumentException. Any other
     * throwable closes the cursor and is rethrown.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow(column));
                if (cursor != null) {
                    cursor.close();
                }
                return string;
            } else if (cursor != null) {
                cursor.close();
            }
        } catch (IllegalArgumentException unused) {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return null;
    }
}
