package app.solrilix;

// Stand-in for a Firebase-ML logging message: a detection's latency.
public final class LatencyInfo extends GeneratedMessage<LatencyInfo, LatencyInfo.Builder> {
    /**
     * Never registered through registerDefaultInstance, which generated protobuf-lite classes call
     * in a static block.
     */
    private static final LatencyInfo DEFAULT_INSTANCE = new LatencyInfo();
    private long latencyMillis;
    private int numPatchesDetected;
    private boolean coldCall;
    private boolean background;
    private boolean lowMemory;

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<LatencyInfo, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setLatencyMillis(LatencyInfo message, long value) {
        message.latencyMillis = value;
    }

    public static void setNumPatchesDetected(LatencyInfo message, int value) {
        message.numPatchesDetected = value;
    }

    public static void setColdCall(LatencyInfo message, boolean value) {
        message.coldCall = value;
    }

    public static void applyBackgroundDefault(LatencyInfo message) {
        message.background = false;
    }

    public static void applyLowMemoryDefault(LatencyInfo message) {
        message.lowMemory = false;
    }
}
