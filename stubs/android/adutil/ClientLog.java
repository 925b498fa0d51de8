// Stand-in for AdMob's internal client log (BillingHandler, the ads/ copies): errors and warnings go
// to the Android log.
package adutil;

import android.util.Log;

public final class ClientLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
