package adconfig;

// Stand-in for an AdMob internal: the result of an ad debug logging update.
public final class AdDebugConfig {
}
