// Stand-in for the minified running operation of the RouteTable copy: b is its state.
package app.shared;

public class d_2 {
    public e b;
}
