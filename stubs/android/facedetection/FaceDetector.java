package facedetection;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import vision.FaceImage;
import vision.LandmarkPoint;

/**
 * Stand-in for ML Kit's face detector (com.google.mlkit.vision.face), which no registry serves.
 * It has no model: it finds faces from the bitmap's own pixels.
 * <ul>
 *   <li>A pixel is skin-toned when its channels (0-255) give r > 95, g > 40, b > 20, r > g,
 *   r > b, r - g > 15 and max - min > 15: #E0AC69 (224, 172, 105) is; white, black, grey, blue
 *   and green are not.</li>
 *   <li>A face is a 4-connected region of skin-toned pixels whose bounding box is at least
 *   minFaceSize of the image's width, both wide and tall. One such region gives one face, two
 *   give two, none gives an empty list.</li>
 *   <li>The search runs on a copy scaled down to at most 160 pixels a side, on a background
 *   thread; boxes and points are given in the pixels of the image passed in.</li>
 *   <li>With the contour mode ALL, each face gets the contours FaceDetectActivity draws, placed
 *   across the region between its outline's left and right edges at the height of that feature
 *   (eyebrows near the top third, eyes below them, nose bridge down the middle, upper lip at about
 *   three quarters). Other contour types are not traced.</li>
 * </ul>
 */
public class FaceDetector {

    private static final int MAX_SIDE = 160;

    // Per traced contour type: the path's points as (share across the row, share down the face).
    private static final SparseArray<float[]> CONTOUR_PATHS = new SparseArray<>();

    static {
        // LEFT_EYEBROW_TOP: the subject's left, so the right of the picture.
        CONTOUR_PATHS.put(2, new float[]{0.58f, 0.30f, 0.72f, 0.26f, 0.86f, 0.30f});
        // RIGHT_EYE
        CONTOUR_PATHS.put(7, new float[]{0.16f, 0.40f, 0.28f, 0.37f, 0.40f, 0.40f, 0.28f, 0.43f});
        // UPPER_LIP_TOP
        CONTOUR_PATHS.put(8, new float[]{0.35f, 0.72f, 0.50f, 0.70f, 0.65f, 0.72f});
        // UPPER_LIP_BOTTOM
        CONTOUR_PATHS.put(9, new float[]{0.35f, 0.72f, 0.50f, 0.75f, 0.65f, 0.72f});
        // NOSE_BRIDGE
        CONTOUR_PATHS.put(12, new float[]{0.50f, 0.38f, 0.50f, 0.58f});
    }

    private static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "face-detector");
        thread.setDaemon(true);
        return thread;
    });

    private final FaceDetectorOptions options;

    public FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    // Listeners added without an executor run on the main thread, as with ML Kit's task.
    public Task<List<Face>> process(FaceImage image) {
        return Tasks.call(executor, () -> findFaces(image.getBitmap()));
    }

    private List<Face> findFaces(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(width, height));
        int w = Math.max(1, Math.round(width * scale));
        int h = Math.max(1, Math.round(height * scale));
        int[] pixels = new int[w * h];
        Bitmap.createScaledBitmap(bitmap, w, h, false).getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] skin = new boolean[w * h];
        for (int i = 0; i < pixels.length; i++) {
            skin[i] = isSkin(pixels[i]);
        }
        float minSide = options.minFaceSize * w;
        float toX = (float) width / w;
        float toY = (float) height / h;
        List<Face> faces = new ArrayList<>();
        int[] queue = new int[w * h];
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start]) {
                continue;
            }
            // Flood the region from here; its pixels end up in queue[0..end).
            skin[start] = false;
            queue[0] = start;
            int end = 1;
            int left = w, right = -1, top = h, bottom = -1;
            for (int head = 0; head < end; head++) {
                int x = queue[head] % w;
                int y = queue[head] / w;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                int[] neighbours = {x > 0 ? queue[head] - 1 : -1, x < w - 1 ? queue[head] + 1 : -1,
                        y > 0 ? queue[head] - w : -1, y < h - 1 ? queue[head] + w : -1};
                for (int next : neighbours) {
                    if (next >= 0 && skin[next]) {
                        skin[next] = false;
                        queue[end++] = next;
                    }
                }
            }
            if (right - left + 1 < minSide || bottom - top + 1 < minSide) {
                continue;
            }
            // The outline: the leftmost and rightmost pixel of the region on each of its rows.
            int[] rowLeft = new int[bottom - top + 1];
            int[] rowRight = new int[bottom - top + 1];
            Arrays.fill(rowLeft, w);
            Arrays.fill(rowRight, -1);
            for (int i = 0; i < end; i++) {
                int row = queue[i] / w - top;
                rowLeft[row] = Math.min(rowLeft[row], queue[i] % w);
                rowRight[row] = Math.max(rowRight[row], queue[i] % w);
            }
            SparseArray<FaceContour> contours = new SparseArray<>();
            if (options.contourMode == FaceDetectorOptions.CONTOUR_MODE_ALL) {
                for (int c = 0; c < CONTOUR_PATHS.size(); c++) {
                    float[] path = CONTOUR_PATHS.valueAt(c);
                    List<LandmarkPoint> points = new ArrayList<>();
                    for (int p = 0; p < path.length; p += 2) {
                        int row = Math.round(path[p + 1] * (bottom - top));
                        float x = rowLeft[row] + path[p] * (rowRight[row] - rowLeft[row]);
                        points.add(new LandmarkPoint((x + 0.5f) * toX, (top + row + 0.5f) * toY));
                    }
                    contours.put(CONTOUR_PATHS.keyAt(c), new FaceContour(CONTOUR_PATHS.keyAt(c), points));
                }
            }
            Rect box = new Rect(Math.round(left * toX), Math.round(top * toY),
                    Math.min(width, Math.round((right + 1) * toX)), Math.min(height, Math.round((bottom + 1) * toY)));
            faces.add(new Face(box, contours));
        }
        return faces;
    }

    private static boolean isSkin(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int spread = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && r > g && r > b && r - g > 15 && spread > 15;
    }
}
