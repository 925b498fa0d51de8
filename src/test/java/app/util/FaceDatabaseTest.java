/*
 * Checks, on Robolectric's application context, that FaceDatabase returns saved faces in the order
 * they were saved, and an empty list when nothing is saved.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.selmevan.deepface.faceswap.reface.model.CroppedFace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FaceDatabaseTest {

    /**
     * Fills the two fields with plain paths; the tests only check that they come back unchanged.
     */
    private static CroppedFace face(String crop, String photo) {
        CroppedFace face = new CroppedFace();
        face.faceBase64 = crop;
        face.orgFaceBase64 = photo;
        return face;
    }

    @Test
    public void savedFacesComeBackOldestFirstSoTheScreensShowTheNewestFirst() {
        FaceDatabase database = new FaceDatabase(RuntimeEnvironment.getApplication());
        database.saveFace(face("/cache/crop1.jpg", "/cache/photo1.jpg"));
        database.saveFace(face("/cache/crop2.jpg", "/cache/photo2.jpg"));

        // Two saves give two entries, each keeping its crop and photo together.
        ArrayList<CroppedFace> faces = database.getAllFaces();
        assertEquals(2, faces.size());
        assertEquals("/cache/crop1.jpg", faces.get(0).faceBase64);
        assertEquals("/cache/photo1.jpg", faces.get(0).orgFaceBase64);
        // Reversing the oldest-first list puts the second save at index 0.
        Collections.reverse(faces); // as FaceMeFragment and GenerateFaceActivity read it
        assertEquals("/cache/crop2.jpg", faces.get(0).faceBase64);
        assertEquals("/cache/photo2.jpg", faces.get(0).orgFaceBase64);
    }

    @Test
    public void anEmptyDatabaseGivesAnEmptyList() {
        // An empty database yields an empty list, not null.
        assertTrue(new FaceDatabase(RuntimeEnvironment.getApplication()).getAllFaces().isEmpty());
    }
}
