// Stand-in for an AdMob-internal action fired when a future completes (BillingHandler).
package ads;

public interface PendingAction {
    void fire();
}
