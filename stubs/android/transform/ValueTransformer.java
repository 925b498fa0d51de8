package transform;

/** Stand-in for datatransport's Transformer (not served), implemented by app.listeners.PremiumBillingResultHandler's library half. */
public interface ValueTransformer {
    Object apply(Object value);
}
