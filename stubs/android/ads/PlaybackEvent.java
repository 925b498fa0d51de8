// Stand-in for an AdMob-internal playback event (a type the billing/ merged copies take and ignore).
package ads;

public class PlaybackEvent {
}
