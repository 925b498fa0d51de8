// Stand-in for AdMob's internal client singleton (`o.f`) whose `b` the ads/ copies hand to the
// loader task.
package g6;

public final class o {
    public static final o f = new o();
    public final Object b = new Object();
}
