// Stand-in for kotlin.Result.exceptionOrNull, whose JVM name is mangled and cannot be called from Java.
package sd;

import kotlin.Result;

public class g_2 {
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
