// Stand-in for AdMob's internal boolean switches; APP_OPEN_BACKGROUND_LOAD is the app-open
// background load switch, off.
package ads;

public final class SwitchFlag {
    public static final SwitchFlag APP_OPEN_BACKGROUND_LOAD = new SwitchFlag(Boolean.FALSE);
    public final Object value;

    public SwitchFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
