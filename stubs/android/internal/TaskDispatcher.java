package internal;

import android.util.Log;

// Stand-in for Firebase-ML's task manager: its model manager and logger.
public final class TaskDispatcher {
    public static final Logger logger = new Logger();
    public final DetectorManager detectorManager = new DetectorManager();

    public static final class Logger {
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }
    }
}
