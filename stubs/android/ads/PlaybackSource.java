// Stand-in for an AdMob-internal playback source (a type the billing/ merged copies hold).
package ads;

public class PlaybackSource {
}
