package solrilix;

// Stand-in for an ML Kit internal: a named stats event.
public final class StatsEvent {
    public final String name;

    public StatsEvent(String name) {
        this.name = name;
    }
}
