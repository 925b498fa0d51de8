package shared;

import android.os.Bundle;

/** Stand-in for a library's bundle callback (not served), implemented by app.listeners.PremiumBillingResultHandler's library half. */
public interface BundleReceiver {
    void onBundle(Bundle bundle);
}
