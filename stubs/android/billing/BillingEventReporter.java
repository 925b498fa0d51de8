package billing;

import android.util.Log;

import imaging.ImageFormat;

import internal.BillingEvent;

/**
 * Stand-in for a merged library-internal class (Play Billing and ML Kit are not served). As Play
 * Billing's event reporter (PremiumActivity, BillingClientWrapper) it sends the library's failure
 * events to the log instead of Google. FaceCropHelper's unreached ML Kit copy uses it as an image
 * frame builder (format, rotation).
 */
public class BillingEventReporter {
    public ImageFormat format;
    public int rotation;

    public void reportEvent(BillingEvent event) {
        Log.d("BillingClient", "Event " + event.reason + " in operation " + event.operation
                + ": response " + event.result.responseCode);
    }
}
