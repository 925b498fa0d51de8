// Stand-in for the minified flag cache that the LocaleObserver copy invalidates on a change.
package app.shared;

public final class g5_2 {
    // Invalidates cached flags; this stand-in caches none.
    public static void g() {
    }
}
