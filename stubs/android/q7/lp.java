// Stand-in for AdMob's internal boolean flags; `d` is the app-open background load switch, off.
package q7;

public final class lp {
    public static final lp d = new lp(Boolean.FALSE);
    public final Object value;

    public lp(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
