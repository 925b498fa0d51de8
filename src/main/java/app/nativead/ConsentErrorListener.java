/*
 * Handles a failed consent-info update by calling onConsentResolved on the owning ConsentManager.
 * A form dismissal with an error makes the same call.
 */
package app.nativead;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final ConsentManager owner;

    public ConsentErrorListener(ConsentManager outer) {
        this.owner = outer;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        owner.onConsentResolved();
    }
}
