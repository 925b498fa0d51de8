// Stand-in for a minified SDK class (unidentified) whose b() AppHelper.a() returns.
package app.shared;

public class ja_2 {
    public Object b() {
        return this;
    }
}
