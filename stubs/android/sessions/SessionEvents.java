package sessions;

/**
 * Stand-in for Firebase Sessions' event encoder holder (not served), used by the unreached library
 * half of app.listeners.PremiumBillingResultHandler; its encoder writes the event's text.
 */
public final class SessionEvents {
    public static final SessionEvents INSTANCE = new SessionEvents();
    public static final Encoder SESSION_EVENT_ENCODER = String::valueOf;

    public interface Encoder {
        String encode(Object value);
    }
}
