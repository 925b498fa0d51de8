// Stand-in for an AdMob-internal ad event listener (BillingHandler).
package ads;

import adclient.AdEventInfo;

public interface AdEventListener {
    void onAdEvent(AdEventInfo info);
}
