package app.nativead;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

/**
 * Owner of the consent glue (AdSdkInitRunnable, the consent listeners, DeferredOwnerRunnable).
 * SplashActivityNew creates it and runs AdSdkInitRunnable with it. It holds only what those files
 * use; what its two callbacks did beyond that is unknown.
 */
public final class ConsentManager {

    public final Activity activity;
    public ConsentInformation consentInformation;

    public ConsentManager(Activity activity) {
        this.activity = activity;
    }

    public void onConsentResolved() {
    }

    public void onScheduledTask() {
    }
}
