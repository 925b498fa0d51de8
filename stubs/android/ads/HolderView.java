// Stand-in for an AdMob-internal view of a value holder (BroadcastRegistrar type 3).
package ads;

public class HolderView {
    public final ValueHolder holder;

    public HolderView(ValueHolder holder, int kind) {
        this.holder = holder;
    }
}
