package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for AdMob's AdRequest (Google Mobile Ads SDK, served by no registry). The stand-in
 * loads need nothing from a request, so it holds nothing.
 */
public class AdRequest {

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
