package adsdebug;

import java.util.function.Supplier;

// Stand-in for AdMob's internal feature flags: ad debug logging is off.
public final class FeatureFlags {
    public static final Supplier<Boolean> adDebugLogging = () -> false;
}
