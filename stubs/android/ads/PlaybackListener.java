// Stand-in for an AdMob-internal playback listener (BillingHandler).
package ads;

public interface PlaybackListener {
    void onPlaybackInfo(Object data);
}
