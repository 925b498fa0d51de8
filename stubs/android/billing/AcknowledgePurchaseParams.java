package billing;

/** Stand-in for Play Billing's AcknowledgePurchaseParams (Play Billing is not served): field q is the purchase token. */
public final class AcknowledgePurchaseParams {
    public String q;
}
