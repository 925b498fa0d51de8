// Stand-in for an AdMob-internal load status (BillingHandler).
package ads;

public class LoadStatus {
    public final boolean loaded;

    public LoadStatus(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
