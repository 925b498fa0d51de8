// Stand-in for an AdMob-internal value holder (BroadcastRegistrar type 3).
package ads;

public class ValueHolder {
    public Object value;
}
