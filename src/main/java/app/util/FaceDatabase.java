/*
 * SQLite store of cropped faces with one row per face, keeping the face and the original face as
 * Base64 text. saveFace appends a row, and getAllFaces reads all rows back into new CroppedFace
 * objects.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selmevan.deepface.faceswap.reface.model.CroppedFace;

import java.util.ArrayList;

public final class FaceDatabase extends SQLiteOpenHelper {

    public FaceDatabase(Context context) {
        // Schema version 1. Raising the version runs onUpgrade, which drops the table and so
        // deletes every saved face.
        super(context, "facedb", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // getAllFaces does not read the id column.
        database.execSQL("CREATE TABLE facetable (id INTEGER PRIMARY KEY AUTOINCREMENT, face TEXT, orgFace TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldV, int newV) {
        database.execSQL("DROP TABLE IF EXISTS facetable");
        onCreate(database);
    }

    public final void saveFace(CroppedFace croppedFace) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("face", croppedFace.faceBase64);
        values.put("orgFace", croppedFace.orgFaceBase64);
        // insert signals failure by returning -1 rather than throwing.
        db.insert("facetable", null, values);
        // Each save opens and then closes its own database handle.
        db.close();
    }

    @SuppressLint("Range")
    public final ArrayList<CroppedFace> getAllFaces() {
        SQLiteDatabase db = getReadableDatabase();
        // Loads every row at once, so an empty table yields an empty list.
        Cursor cursor = db.rawQuery("SELECT * FROM facetable", null);
        ArrayList<CroppedFace> faces = new ArrayList<>();

        try {
            if (cursor.moveToFirst()) {
                do {
                    CroppedFace face = new CroppedFace();
                    // getColumnIndex returns -1 for an unknown column, which is why the Range lint
                    // check is suppressed.
                    face.faceBase64 = cursor.getString(cursor.getColumnIndex("face"));
                    face.orgFaceBase64 = cursor.getString(cursor.getColumnIndex("orgFace"));
                    faces.add(face);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure partway through keeps the faces gathered so far and returns them.
            e.printStackTrace();
        }

        // Placed after the try, so the cursor is closed on both the normal path and the
        // caught-exception path.
        cursor.close();
        return faces;
    }
}
