// Stand-in for an AdMob-internal loader callback that BillingHandler implements: reset drops what
// was loaded.
package ads;

public interface LoadCallback {
    void reset();
}
