package crashlytics;

import android.util.Log;

/** Stand-in for Crashlytics' logger (not served), used by app.listeners.PurchaseStateHandler's library half. */
public final class Logger {
    public static final Logger DEFAULT = new Logger();

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
