// Stand-in for the equality check of an enum held as its ordinal + 1 (LocaleChanger's LocalePreference).
package t;

public class g_2 {
    public static boolean a(int value, int expected) {
        return value == expected;
    }
}
