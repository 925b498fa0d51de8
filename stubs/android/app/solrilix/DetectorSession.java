package app.solrilix;

import java.util.concurrent.atomic.AtomicBoolean;

// Stand-in for Firebase-ML's face detector session: its options, and whether the next call is a cold one.
public final class DetectorSession {
    public static final AtomicBoolean coldCall = new AtomicBoolean(true);
    public Options options;

    public interface Options {
        ConfigMessage toProto();
    }
}
