// Stand-in for ML Kit's internal logger: logs a formatted message with its throwable.
package q8;

import android.util.Log;

public class c_2 {
    public static void b(Throwable th, String format, Object... args) {
        Log.e("MLKit", String.format(format, args), th);
    }
}
