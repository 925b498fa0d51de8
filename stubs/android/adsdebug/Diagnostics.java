package adsdebug;

// Stand-in for an AdMob internal that reports a failed background result; here there is nothing to watch.
public final class Diagnostics {
    public static void logOnFailure(Object result, String operation) {
    }
}
