// Stand-in for AdMob-internal ad event data (a type BillingHandler passes on).
package adclient;

public class AdEventInfo {
}
