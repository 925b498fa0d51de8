// Stand-in for the minified number helper of the RouteTable copy: a number as an int.
package app.shared;

public final class u4_2 {
    public static int i(double value) {
        return (int) value;
    }
}
