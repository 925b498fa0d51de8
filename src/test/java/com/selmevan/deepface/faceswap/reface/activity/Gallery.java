/*
 * A ContentProvider registered under MediaStore's "media" authority, so the app's MediaStore
 * queries and file opens are answered from a static list of rows in tests. add draws a 480 x 640
 * PNG with skin-coloured ovals on a blue field, writes it to the cache directory, and appends a
 * row whose id is its position plus one. query returns every row for the collection Uri, or the
 * matching row for an item Uri, and openFile maps an item Uri back to its file through that id.
 * install must run before add in each test, because it clears the shared rows.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's MediaStore for tests: serves the photos a test writes (drawn faces on a blue
 * background, as the face detector stand-in sees them) under MediaStore's authority.
 */
public final class Gallery extends ContentProvider {
    /**
     * The order matters: add fills rows in this order, query copies them unchanged, and openFile
     * reads index 6 (_data) for the path.
     */
    private static final String[] COLUMNS = {"_id", "date_modified", "bucket_display_name", "_size", "mime_type", "bucket_id", "_data"};
    /**
     * Static, so it is shared by the static helpers and the provider instance that Robolectric
     * creates. Row ids equal list index plus one.
     */
    private static final List<Object[]> rows = new ArrayList<>();

    /** Registers an empty gallery; call once per test. */
    public static void install() {
        rows.clear();
        // "media" is MediaStore's authority, so resolver calls on MediaStore Uris reach this
        // provider.
        Robolectric.buildContentProvider(Gallery.class).create("media");
    }

    /** Writes a 480 x 640 photo with the given number of faces into the album, and returns its Uri. */
    public static Uri add(String album, int faces, long dateModified) throws IOException {
        Bitmap photo = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(40, 90, 200));
        Paint skin = new Paint();
        skin.setColor(Color.rgb(224, 172, 105));
        for (int i = 0; i < faces; i++) {
            // Each oval is 180 x 240 and shifted 220 per face: face 0 spans x 40–220 and face 1
            // spans 260–440, both inside the 480 width. A third face would start at 480, off the
            // photo.
            canvas.drawOval(40 + i * 220, 200, 220 + i * 220, 440, skin);
        }
        // Ids start at 1 and follow list order, which the index arithmetic in openFile relies on.
        long id = rows.size() + 1;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Values follow COLUMNS. The bucket id is derived from the album name, so photos in the
        // same album share it.
        rows.add(new Object[]{id, dateModified, album, file.length(), "image/png", "bucket-" + album, file.getAbsolutePath()});
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /** Runs the main looper until Glide and the detector have finished their work. */
    public static void idle() {
        for (int i = 0; i < 40; i++) {
            // Forty rounds of 100 ms advance 4 s of looper time. The real 10 ms sleep gives
            // background threads time to post their results to the looper.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // The collection Uri matches every row, and an item Uri matches only the row whose id
        // equals its last path segment.
        for (int i = rows.size() - 1; i >= 0; i--) { // newest first, as "date_modified DESC" asks
            Object[] row = rows.get(i);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || uri.getLastPathSegment().equals(String.valueOf(row[0]))) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // The id minus one gives the list index. An id that was never added throws
        // IndexOutOfBoundsException. The requested mode is ignored and the file is always opened
        // read-only.
        File file = new File((String) rows.get(Integer.parseInt(uri.getLastPathSegment()) - 1)[6]);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri reports PNG, because add writes only PNG files.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are not supported: insert returns null, and delete and update report zero rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
