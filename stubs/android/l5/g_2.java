// Stand-in for a minified single-method SDK interface (unidentified) that AppHelper implements.
package l5;

public interface g_2 {
    Object a();
}
