// Stand-in for an AdMob-internal web-view message handler (a type BroadcastRegistrar passes on).
package ads;

public interface MessageHandler {
}
