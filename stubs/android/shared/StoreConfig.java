package shared;

/** Stand-in for datatransport's event-store settings (not served), named by app.listeners.DefaultCallbacks' library half; nothing of it is used. */
public final class StoreConfig {
}
