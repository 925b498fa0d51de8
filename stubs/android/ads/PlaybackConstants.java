// Stand-in for AdMob-internal playback constants (BillingHandler).
package ads;

public final class PlaybackConstants {
    public static final int UNSET = -1;
}
