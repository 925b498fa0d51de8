package adsdebug;

// Stand-in for an AdMob internal: whether ad debug logging is on, guarded by its lock.
public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean enabled;
}
