package com.google.android.ump;

/**
 * Stand-in for UMP's ConsentRequestParameters (User Messaging Platform SDK, served by no
 * registry). Consent is never required here, so the parameters hold nothing.
 */
public final class ConsentRequestParameters {

    public static final class Builder {

        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
