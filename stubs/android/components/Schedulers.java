// Stand-in for the default scheduler BroadcastRegistrar provides.
package components;

public final class Schedulers {
    public static final Scheduler DEFAULT = new Scheduler() {
    };
}
