// Stand-in for AdMob's internal exception reporter: reports go to the Android log.
package q7;

import android.content.Context;
import android.util.Log;

public final class o10 {
    public static o10 c(Context context) {
        return new o10();
    }

    public void b(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
