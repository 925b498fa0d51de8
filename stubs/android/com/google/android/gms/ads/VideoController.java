package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's VideoController (Google Mobile Ads SDK, served by no registry). The blank
 * stand-in ads play no video, so the callbacks are kept and never called.
 */
public final class VideoController {

    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
