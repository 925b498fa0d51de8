// Stand-in for AdMob's internal client log: warnings go to the Android log.
package q7;

import android.util.Log;

public final class u60 {
    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
