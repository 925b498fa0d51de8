package network;

/** Stand-in for an FCM network setting (not served), named by app.listeners.DefaultCallbacks' library half; nothing of it is used. */
public final class NetworkConfig {
    public static final NetworkConfig INSTANCE = new NetworkConfig();
}
