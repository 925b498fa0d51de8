package eventstore;

import shared.StoreConfig;

/**
 * Stand-in for datatransport's event store (not served), named by the unreached library half of
 * app.listeners.DefaultCallbacks and ProductListCallback; members used only.
 */
public interface EventStore {
    StoreConfig CONFIG = new StoreConfig();

    interface Function {
        Object apply(Object value);
    }
}
