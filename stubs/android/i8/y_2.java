// Stand-in for an ML Kit internal holder of the native loader's flag (unused by AppHelper).
package i8;

public class y_2 {
    public static final int a = 0;
}
