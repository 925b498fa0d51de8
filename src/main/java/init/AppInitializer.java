package init;

import com.selmevan.deepface.faceswap.reface.application.MyApplication;

/**
 * Start-up work that MyApplication.onCreate runs last. Nothing in this build needs it: the
 * downloader and the other libraries the app calls start themselves on first use.
 */
public final class AppInitializer {
    public AppInitializer(MyApplication application) {
    }
}
