package adsdebug;

// Stand-in for an AdMob internal session type (only passed to a constructor).
public final class SessionContext {
}
