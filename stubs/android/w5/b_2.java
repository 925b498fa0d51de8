package w5;

/**
 * Stand-in for datatransport's SynchronizationGuard (not served), under the minified names used by
 * the unreached library halves of app.listeners.PurchasesQueryCallback and MultiTaskRunnable:
 * a(section) runs the critical section.
 */
public interface b_2 {
    Object a(a_2 section);

    /** The critical section. */
    interface a_2 {
        Object execute();
    }
}
