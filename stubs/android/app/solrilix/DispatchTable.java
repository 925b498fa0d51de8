package app.solrilix;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Stand-in for the switch map of the Firebase-ML copies: a MethodToInvoke ordinal to its case in dispatch.
public final class DispatchTable {
    public static final int[] ACTIONS = new int[MethodToInvoke.values().length];

    static {
        ACTIONS[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        ACTIONS[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        ACTIONS[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        ACTIONS[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        ACTIONS[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        ACTIONS[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        ACTIONS[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    }
}
