// Stand-in for AdMob's AppEventListener (ad manager app events), under the name BillingHandler uses.
package adclient;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
