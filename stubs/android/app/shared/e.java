// Stand-in for the minified operation state of the RouteTable copy, copied to roll a route back.
package app.shared;

public class e implements Cloneable {
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
