package app.nativead;

/**
 * The task of ConsentManager that DeferredOwnerRunnable reaches through this$0 (the name the code
 * uses). Nothing creates it.
 */
public final class ConsentManager$ScheduledTask {

    public final ConsentManager this$0;

    public ConsentManager$ScheduledTask(ConsentManager outer) {
        this.this$0 = outer;
    }
}
