// Stand-in for an AdMob-internal load status holder (BillingHandler sets status 1 when loaded).
package ads;

public class StatusTracker {
    public int status;
}
