/*
 * Success path of the consent update. UMP loads and shows the form only if one is required, and a
 * ConsentFormListener judges the dismissal.
 */
package app.nativead;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentLoadListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final ConsentManager owner;

    public ConsentLoadListener(ConsentManager outer) {
        this.owner = outer;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(owner.activity, new ConsentFormListener(this));
    }
}
