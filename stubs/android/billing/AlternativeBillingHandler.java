// Stand-in for Play Billing's UserChoiceBillingListener (the alternative-billing choice), under the
// name BroadcastRegistrar uses; the stand-in store offers no such choice, so it declares nothing.
package billing;

public interface AlternativeBillingHandler {
}
