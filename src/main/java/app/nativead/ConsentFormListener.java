package app.nativead;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentLoadListener owner;

    public ConsentFormListener(ConsentLoadListener outer) {
        this.owner = outer;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentManager outer2 = owner.owner;
        // A form error also resolves consent. Without an error, consent resolves only when
        // consentInformation.canRequestAds() is true.
        if (formError != null || outer2.consentInformation.canRequestAds()) {
            outer2.onConsentResolved();
        }
    }
}
