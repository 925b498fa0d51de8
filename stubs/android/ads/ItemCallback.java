// Stand-in for an AdMob-internal callback type that BillingHandler implements (its method is not
// known; the stand-in declares none).
package ads;

public interface ItemCallback {
}
