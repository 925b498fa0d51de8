// Stand-in for a Dagger-style module of an Application provider and a scheduler (BroadcastRegistrar).
package components;

public class ScheduledModule {
    public final ApplicationProvider applicationProvider;
    public final Scheduler scheduler;

    public ScheduledModule(ApplicationProvider applicationProvider, Scheduler scheduler) {
        this.applicationProvider = applicationProvider;
        this.scheduler = scheduler;
    }
}
