// Stand-in for an AdMob-internal loaded ad (BillingHandler): its web view; showing and destroying
// do nothing here.
package ads;

public class LoadedAd {
    public AdWebView webView;

    public void show() {
    }

    public void destroy() {
    }
}
