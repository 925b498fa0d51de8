package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for AdMob's AdRequest (Google Mobile Ads SDK, served by no registry). The stand-in
 * loads need nothing from a request; it holds only the internal request data `requestData` that
 * the ads/ library copies hand on.
 */
public class AdRequest {
    public final ads.AdRequestData requestData = new ads.AdRequestData();

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
