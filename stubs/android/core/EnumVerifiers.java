package core;

// Stand-in for an enum verifier named in DetectorConfig's (blanked) schema.
public final class EnumVerifiers {
    public static final EnumVerifiers MODE_VERIFIER = new EnumVerifiers();
}
