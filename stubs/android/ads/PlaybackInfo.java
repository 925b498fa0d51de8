// Stand-in for AdMob-internal playback info (BillingHandler reads its data).
package ads;

public class PlaybackInfo {
    public Object data;
}
