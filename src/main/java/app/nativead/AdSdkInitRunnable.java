/*
 * Starts the consent flow for a ConsentManager. It stores the UMP consent information on the
 * manager and asks for an update. After that, ConsentLoadListener may show a form and
 * ConsentErrorListener handles failure.
 */
package app.nativead;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Objects;

/**
 * Gets consent information for the owner's activity. Then requests a consent update, with the
 * owner's load and error listeners attached.
 */
public final class AdSdkInitRunnable implements Runnable {

    public final ConsentManager owner;

    public AdSdkInitRunnable(ConsentManager outer) {
        this.owner = outer;
    }

    @Override
    public final void run() {
        ConsentManager outer2 = owner;
        Objects.requireNonNull(outer2);
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        // The request does not tag the user as under the age of consent.
        builder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters requestParameters = builder.build();
        ConsentInformation instance = UserMessagingPlatform.getConsentInformation(outer2.activity);
        // Stored on the manager before the request, so ConsentFormListener can later call
        // canRequestAds() on it.
        outer2.consentInformation = instance;
        Activity activity = outer2.activity;
        ConsentLoadListener loadListener = new ConsentLoadListener(outer2);
        ConsentErrorListener errorListener = new ConsentErrorListener(outer2);
        instance.requestConsentInfoUpdate(activity, requestParameters, loadListener, errorListener);
    }
}
