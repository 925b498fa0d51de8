package adsdebug;

import android.util.Log;

// Stand-in for AdMob's internal client logger.
public final class AdLogger {
    public static void warn(String message, Exception e) {
        Log.w("Ads", message, e);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
