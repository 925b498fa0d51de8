package analytics;

import shared.BundleReceiver;

/** Stand-in for a library's bundle forwarder (not served), read by app.listeners.PremiumBillingResultHandler's library half. */
public final class BundleForwarder {
    public BundleReceiver delegate;
}
