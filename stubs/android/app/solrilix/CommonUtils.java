package app.solrilix;

import android.util.Log;

// Stand-in for Firebase-ML's CommonUtils: its logger.
public final class CommonUtils {
    public static final Logger logger = new Logger();

    public static final class Logger {
        public void log(String tag, String message) {
            Log.w(tag, message);
        }
    }
}
