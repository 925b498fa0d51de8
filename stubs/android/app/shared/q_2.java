// Stand-in for the minified script value type of the RouteTable copy: d() is its number.
package app.shared;

public interface q_2 {
    Double d();
}
