// Stand-in for the minified sorted map that owns the SortedEntry copy (protobuf's SmallSortedMap):
// i() checks that the map may change; this stand-in is always mutable.
package app.shared;

public class a9_2 {
    public static int w;

    public void i() {
    }
}
