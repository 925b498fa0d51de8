// Stand-in for the AdMob-internal bridge that forwards a loaded ad's events (BillingHandler).
package ads;

public class AdEventBridge {
    public final LoadedAd ad;
    public final AdLoader loader;
    public final EventSink eventSink;
    public final Object adConfig;

    public AdEventBridge(LoadedAd ad, AdLoader loader, EventSink eventSink, Object adConfig) {
        this.ad = ad;
        this.loader = loader;
        this.eventSink = eventSink;
        this.adConfig = adConfig;
    }
}
