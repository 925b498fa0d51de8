package shared;

// Stand-in for an internal library type: the current thread's ThreadState.
public final class ThreadStateHolder {
    public static final ThreadLocal<ThreadState> current = new ThreadLocal<>();
}
