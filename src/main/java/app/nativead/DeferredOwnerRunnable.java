/*
 * Forwards run() to onScheduledTask on the object in the given task's this$0 field.
 */
package app.nativead;

public final class DeferredOwnerRunnable implements Runnable {

    public final ConsentManager$ScheduledTask owner;

    public DeferredOwnerRunnable(ConsentManager$ScheduledTask outer) {
        this.owner = outer;
    }

    @Override
    public final void run() {
        owner.this$0.onScheduledTask();
    }
}
