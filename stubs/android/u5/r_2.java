package u5;

import w5.b_2;

/** Stand-in for WorkInitializer's critical section (datatransport, not served), named by app.listeners.MultiTaskRunnable's library half; a plain body. */
public final class r_2 implements b_2.a_2 {
    public r_2(s owner) {
    }

    @Override
    public Object execute() {
        return null;
    }
}
