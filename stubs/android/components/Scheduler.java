// Stand-in for a Dagger-style scheduler (BroadcastRegistrar).
package components;

public interface Scheduler {
}
