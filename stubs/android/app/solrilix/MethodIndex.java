package app.solrilix;

// Stand-in: DispatchTable.ACTIONS under the name DetectorConfig uses.
public final class MethodIndex {
    public static final int[] ORDINALS = DispatchTable.ACTIONS;
}
