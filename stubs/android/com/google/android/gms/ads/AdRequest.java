package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for AdMob's AdRequest (Google Mobile Ads SDK, served by no registry). The stand-in
 * loads need nothing from a request; it holds only the internal request data `a` that the ads/
 * library copies hand on.
 */
public class AdRequest {
    public final g6.j2_2 a = new g6.j2_2();

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
