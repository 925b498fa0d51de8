package com.google.android.ump;

/**
 * Stand-in for UMP's ConsentForm (User Messaging Platform SDK, served by no registry): only its
 * dismissed listener is used.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
