package sessions;

/** Stand-in for Firebase Sessions' event (not served), named by app.listeners.PremiumBillingResultHandler's library half; nothing of it is used. */
public final class SessionEvent {
}
