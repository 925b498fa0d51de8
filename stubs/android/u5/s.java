package u5;

import w5.b_2;

/** Stand-in for datatransport's WorkInitializer (not served), under the minified names used by app.listeners.MultiTaskRunnable's library half: d is its guard. */
public final class s {
    public b_2 d;
}
