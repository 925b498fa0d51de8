package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's VideoOptions (Google Mobile Ads SDK, served by no registry). The blank
 * stand-in ads play no video, so the options hold nothing.
 */
public final class VideoOptions {

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
