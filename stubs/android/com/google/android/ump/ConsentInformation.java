/*
 * Only two of the SDK's methods are declared here; getConsentStatus and reset, for instance, are
 * absent.
 */
package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for UMP's ConsentInformation (User Messaging Platform SDK, served by no registry).
 */
public interface ConsentInformation {

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener successListener,
                                  OnConsentInfoUpdateFailureListener failureListener);

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
