// Stand-in for AdMob's internal exception reporter: reports go to the Android log.
package ads;

import android.content.Context;
import android.util.Log;

public final class ExceptionReporter {
    public static ExceptionReporter of(Context context) {
        return new ExceptionReporter();
    }

    public void report(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
